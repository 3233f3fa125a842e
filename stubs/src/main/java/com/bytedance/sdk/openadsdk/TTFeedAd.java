// Stand-in for the Pangle (CSJ) ad SDK's feed ad, not rebuilt: a plain native ad whose ad view is a plain panel; it has
// no video, so its video listener is never told anything, and it downloads nothing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTFeedAd extends TTNativeAd {
    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    TTFeedAd(Context context) {
        super(context);
    }

    public View getAdView() {
        return PlainAd.panel(context, v -> { }, v -> { });
    }

    public void setVideoAdListener(VideoAdListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
