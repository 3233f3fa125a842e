/*
 * Receives the ad SDK's download and install callbacks for one apk and hands each relevant event
 * to the dialog by posting a Runnable on progressTv. Every callback drops events whose URL is
 * empty or differs from the dialog's current apkInfo URL, so only the item now on screen can
 * change the view.
 */
package video.dialog;

import android.text.TextUtils;

import app.asset.loader.AppLog2;
import adsdk.api.ApkInfo;
import adsdk.api.AdLoader;

public class ApkDownloadListener implements AdLoader.DownloadCallback {

    /**
     * Dialog whose views and apkUrl field the posted updaters change.
     */
    public final MiniVideoDialog dialog;

    /**
     * Item this listener was registered for; only InstalledUpdater reads it, while the URL checks
     * here use dialog.apkInfo.
     */
    public final ApkInfo apkInfo;

    public ApkDownloadListener(MiniVideoDialog dialog, ApkInfo apkInfo) {

        this.dialog = dialog;
        this.apkInfo  = apkInfo;

    }

    @Override
    public void onDownloadStart(String url) {
    }
    
    @Override
    public void onInstalled(String pkgName, String url) {
        if (!TextUtils.isEmpty(url)) {
            // The match is against dialog.apkInfo, so if setData has since shown another item,
            // events for the old one are ignored.
            if (url.equals(dialog.apkInfo.getApkUrl())) {
                dialog.progressTv.post(new OpenButtonUpdater(this));
            }
        }
    }
    
    @Override
    public void onDownloading(int progress, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.equals(dialog.apkInfo.getApkUrl())) {
                AppLog2.debugText("MiniVideoDialog","progress->" + progress);
                // Posting to progressTv makes the bar and label change on the view's thread
                // instead of inside the callback.
                dialog.progressTv.post(new ProgressUpdater(this, progress));
            }
        }
    }
    
    @Override
    public void onDownloadFinish(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.equals(dialog.apkInfo.getApkUrl())) {
                dialog.progressTv.post(new InstalledUpdater(this));
            }
        }
    }
    
    @Override
    public void onDownloadFailed(String errorMsg, String url) {
        // Logged before the URL check, so failures of other apks are logged too.
        AppLog2.debugText("MiniVideoDialog","errorMsg->" + errorMsg);
        if (!TextUtils.isEmpty(url)) {
            if (url.equals(dialog.apkInfo.getApkUrl())) {
                dialog.progressTv.post(new FailedUpdater(this));
            }
        }
    }
}
