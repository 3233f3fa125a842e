/*
 * Drives the mini-video path of an icon ad, reaching the NativeIconAd and its AdCallback through
 * the NativeLoadListener that created it. When the video loads, it fills the container with a
 * hidden placeholder and the SDK's MediaView, reports the container as loaded and registers
 * events. If loading fails, it falls back to downloading the icon. On playback start it shows the
 * placeholder through IconVisibilityRunnable, and it ignores pause, finish and play errors.
 */
package ads.nativeicon;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qapp.appunion.sdk.newapi.MediaView;

import app.ui.toast.DensityUtil;
import adsdk.api.AdLoader;
import ads.sdk.core.common.IconLoader;

public class VideoListener implements AdLoader.VideoEventListener {

    public final NativeLoadListener loadListener;

    public VideoListener(NativeLoadListener loadListener) {
        this.loadListener = loadListener;

    }

    @Override
    public void onVideoLoaded() {
        NativeIconAd nativeIconAd = loadListener.nativeIconAd;
        // The placeholder is added first, so the FrameLayout draws it beneath the MediaView, and
        // it stays GONE until playback starts.
        nativeIconAd.placeholderView = new View(nativeIconAd.context);
        nativeIconAd.placeholderView.setVisibility(View.GONE);
        nativeIconAd.placeholderView.setBackgroundColor(Color.parseColor("#ffffff"));
        nativeIconAd.container.addView(nativeIconAd.placeholderView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Uses a 2 dp inset here, half of the 4 dp that renderIcon uses for static icons.
        layoutParams.topMargin = DensityUtil.dp2px(nativeIconAd.context, 2f);
        layoutParams.bottomMargin = DensityUtil.dp2px(nativeIconAd.context, 2f);
        layoutParams.leftMargin = DensityUtil.dp2px(nativeIconAd.context, 2f);
        layoutParams.rightMargin = DensityUtil.dp2px(nativeIconAd.context, 2f);
        // The MediaView may still belong to an earlier parent, and addView throws if the child
        // already has a parent, so it is detached first.
        if (nativeIconAd.nativeData.getMediaView().getParent() != null) {
            ((ViewGroup) (nativeIconAd.nativeData.getMediaView().getParent())).removeView(nativeIconAd.nativeData.getMediaView());
        }
        final MediaView mediaView = nativeIconAd.nativeData.getMediaView();
        nativeIconAd.iconWidth = mediaView.getMiniVideoWidth();
        nativeIconAd.iconHeight = mediaView.getMiniVideoHeight();
        nativeIconAd.container.addView(mediaView, layoutParams);
        // The tag exposes the MediaView to any code that holds the container.
        nativeIconAd.container.setTag(mediaView);
        nativeIconAd.adCallback.onAdLoaded(nativeIconAd.container);
        nativeIconAd.registerAdListeners(nativeIconAd.adCallback);
    }

    @Override
    public void onVideoLoadFailed(String error) {
        // Falls back to the static icon path when an icon URL exists; otherwise the video error
        // text is passed on.
        if (loadListener.nativeIconAd.nativeData.getIconUrl() != null) {
            IconLoader iconLoader = new IconLoader(loadListener.nativeIconAd.context);
            iconLoader.loadIcon(loadListener.nativeIconAd.nativeData.getIconUrl(), new IconDownloadCallback(this));
        } else {
            loadListener.adCallback.onAdLoadFail(error);
        }
    }

    @Override
    public void onVideoPlayStart() {
        // post runs the runnable later on the container's UI thread instead of inside this
        // callback.
        loadListener.nativeIconAd.container.post(new IconVisibilityRunnable(this));
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoPlayFinish() {
    }

    @Override
    public void onVideoPlayError(String error) {
    }

}
