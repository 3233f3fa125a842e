/*
 * Handles the icon download that NativeLoadListener starts for ads that are not mini-video. It
 * renders the bitmap into the NativeIconAd or reports the failure through the shared AdCallback.
 */
package ads.nativeicon;

import android.graphics.Bitmap;

import ads.sdk.core.common.IconLoader;

public class IconDownloadListener implements IconLoader.IconLoadListener {

    public final NativeLoadListener loadListener;

    public IconDownloadListener(NativeLoadListener loadListener) {

        this.loadListener = loadListener;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // A null bitmap counts as a failure and reports the same message as onFail.
        if (bitmap != null) {
            loadListener.nativeIconAd.renderIcon(bitmap, loadListener.adCallback);
        } else {
            loadListener.adCallback.onAdLoadFail("Icon download failed");
        }
    }

    @Override
    public void onFail() {
        loadListener.adCallback.onAdLoadFail("Icon download failed");
    }
}
