/*
 * Shows the failure text on progressTv; the dialog's button retries the download only while
 * exactly this text is shown.
 */
package video.dialog;

public class FailedUpdater implements Runnable {
    public final ApkDownloadListener listener;
    public FailedUpdater(ApkDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.progressTv.setText("下载失败");
    }
}
