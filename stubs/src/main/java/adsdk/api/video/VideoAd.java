// Stand-in for the appunion ad SDK (an ad SDK, not rebuilt): reward video. Loading answers loaded; shown, the plain video
// plays through at once: shown, started, finished and closed.
package adsdk.api.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VideoAd {
    public interface LoadListener {
        void onAdLoaded();
        void onAdLoadFail(String message);
    }

    public interface ShowListener {
        void onVideoShow();
        void onVideoStart();
        void onVideoPause();
        void onVideoFinished();
        void onVideoError();
        void onAdClicked();
        void onAdClose();
    }

    private String positionName = "";

    public VideoAd(Context context, String placementId) {
    }

    public void setPostionName(String name) { positionName = name; }

    public void loadAd(LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
    }

    public void showAd(ShowListener listener) {
        listener.onVideoShow();
        listener.onVideoStart();
        listener.onVideoFinished();
        listener.onAdClose();
    }
}
