/*
 * Shows one progress value on the bar and as a percent label; for example, 42 sets the bar to 42
 * and the text to "42%".
 */
package video.dialog;

public class ProgressUpdater implements Runnable {

    public final ApkDownloadListener listener;
    public final int progress;

    public ProgressUpdater(ApkDownloadListener listener, int progress) {

        this.listener = listener;
        this.progress = progress;
    }


    @Override
    public void run() {
        listener.dialog.progressBar.setProgress(progress);
        listener.dialog.progressTv.setText(progress + "%");
    }
}
