// Stand-in for the Pangle (CSJ) ad SDK's reward video ad, not rebuilt: shown, it is a plain ad over the activity (told as
// shown); a tap is a click on its bar; its close button ends it watched: video complete, reward verified and arrived
// (amount 1), then closed. It downloads nothing and is never played again.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd extends PlainBidAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        PlainAd.showFullScreen(activity, () -> { if (l != null) l.onAdShow(); },
                () -> { if (l != null) l.onAdVideoBarClick(); },
                () -> {
                    if (l == null) return;
                    l.onVideoComplete();
                    l.onRewardVerify(true, 1, "", 0, "");
                    l.onRewardArrived(true, 0, new Bundle());
                    l.onAdClose();
                });
    }
}
