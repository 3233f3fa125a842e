/*
 * Posted to the container when video playback starts, it makes visible the placeholder that
 * VideoListener.onVideoLoaded created, if that placeholder exists.
 */
package ads.nativeicon;

import android.view.View;

public class IconVisibilityRunnable implements Runnable {

    public final VideoListener videoListener;

    public IconVisibilityRunnable(VideoListener videoListener) {
        this.videoListener = videoListener;

    }

    @Override
    public void run() {
        if (videoListener.loadListener.nativeIconAd.placeholderView != null) {
            videoListener.loadListener.nativeIconAd.placeholderView.setVisibility(View.VISIBLE);
        }
    }
}
