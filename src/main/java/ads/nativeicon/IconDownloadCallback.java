/*
 * Handles the icon download that starts when a mini-video ad fails to load. It reaches the ad and
 * its callback through the VideoListener's NativeLoadListener. A bitmap is rendered, and a failure
 * is reported as a load failure.
 */
package ads.nativeicon;

import android.graphics.Bitmap;

import ads.sdk.core.common.IconLoader;

public class IconDownloadCallback implements IconLoader.IconLoadListener {

    public final VideoListener videoListener;

    public IconDownloadCallback(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // A null bitmap is handled the same way as onFail.
        if (bitmap != null) {
            videoListener.loadListener.nativeIconAd.renderIcon(bitmap, videoListener.loadListener.adCallback);
        } else {
            videoListener.loadListener.adCallback.onAdLoadFail("Icon download failed");
        }
    }

    @Override
    public void onFail() {
        videoListener.loadListener.adCallback.onAdLoadFail("Icon download failed");
    }
}
