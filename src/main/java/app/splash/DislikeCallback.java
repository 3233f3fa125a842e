/*
 * Reacts to the ad's dislike dialog: choosing a reason closes the ad through the load listener's
 * controller, and showing the dialog counts as an impression.
 */
package app.splash;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final NativeAdLoadListener loadListener;

    public DislikeCallback(NativeAdLoadListener nativeAdLoadListener) {
        this.loadListener = nativeAdLoadListener;
    }

    @Override
    public void onSelected(int i, String str, boolean z) {
        // Closing also clears the controller's visible flag.
        this.loadListener.controller.closeAd(this.loadListener.request);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onShow() {
        this.loadListener.request.onAdImpression();
    }
}
