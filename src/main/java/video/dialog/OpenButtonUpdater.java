/*
 * Runs when the SDK reports the apk installed: it fills the bar and labels the button by checking
 * whether dialog.pkgName is installed.
 */
package video.dialog;

import app.adsdk.core.common.FileUtils;

public class OpenButtonUpdater implements Runnable {

    public final ApkDownloadListener listener;

    public OpenButtonUpdater(ApkDownloadListener listener) {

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
        // Unlike InstalledUpdater, it takes the URL from the dialog's current apkInfo.
        listener.dialog.apkUrl = listener.dialog.apkInfo.getApkUrl();
    }
}
