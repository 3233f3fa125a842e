/*
 * Runs after a finished download: it fills the bar and labels the button open or install,
 * depending on whether dialog.pkgName is installed.
 */
package video.dialog;

import app.adsdk.core.common.FileUtils;

public class InstalledUpdater implements Runnable {

    public final ApkDownloadListener listener;

    public InstalledUpdater(ApkDownloadListener listener) {

        this.listener = listener;

    }


    @Override
    public void run() {
        listener.dialog.progressBar.setProgress(100);
        boolean installed = FileUtils.isInstalled(listener.dialog.getContext(), listener.dialog.pkgName);
        if (installed) {
            listener.dialog.progressTv.setText("打开");
        } else {
            listener.dialog.progressTv.setText("安装");
        }
        // A non-empty apkUrl makes later button clicks act on the downloaded file rather than
        // retry.
        listener.dialog.apkUrl = listener.apkInfo.getApkUrl();
    }
}
