/*
 * Holds the state of one icon-style native ad and turns the SDK's results into a View for the
 * caller. loadAd stores the AdCallback and starts an AdLoader, whose NativeLoadListener fills
 * nativeData. The icon path (renderIcon) or the video path (VideoListener) then puts content into
 * the container, calls onAdLoaded and wires click, show and error events through
 * registerAdListeners. When the container is detached from its window, destroyAd(false) runs and
 * clears the id and the container. Fields are public because the listeners in this package write
 * to them directly.
 */
package ads.nativeicon;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

import ads.sdk.core.common.AdListenerRegistry;
import app.ui.toast.DensityUtil;
import adsdk.api.ApkInfo;
import adsdk.api.AdLoader;
import adsdk.api.NativeLikeData;

public class NativeIconAd {

    public Context context;

    public String adId;
    /**
     * Count passed to AdLoader.loadAd; NativeLoadListener renders only the first item it gets
     * back.
     */
    public int adCount = 1;

    /**
     * White view that VideoListener creates for mini-video ads; it stays hidden until playback
     * starts.
     */
    public View placeholderView;
    public FrameLayout container;

    public String positionName;

    /**
     * Set from the bitmap size in renderIcon or from the mini-video size in VideoListener, so it
     * reads 0 until content arrives.
     */
    public int iconWidth;

    public int iconHeight;

    /**
     * First item of the loaded list; registerView, setPostionName and destroyAd act on it.
     */
    public ApkInfo nativeData;
    public List<ApkInfo> nativeDataList;
    public NativeLikeData nativeLikeData;

    public AdCallback adCallback;

    public NativeIconAd() {

    }

    public NativeIconAd(Context pContext, String pAdId) {
        context = pContext;
        adId = pAdId;
        // Anonymous subclass that ties cleanup to the view leaving its window.
        container = new FrameLayout(context) {
            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
            }

            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                // Passing false forwards false to nativeData.destroyAd and keeps the nativeData
                // reference, while adId and container are still cleared.
                NativeIconAd.this.destroyAd(false);
            }
        };
    }

    /**
     * isAll is forwarded to nativeData.destroyAd, and only when it is true is the reference
     * dropped; adId and container are cleared in both cases.
     */
    public void destroyAd(boolean isAll) {
        if (nativeData != null) {
            nativeData.destroyAd(isAll);
            if (isAll) {
                nativeData = null;
            }
        }
        adId = null;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public List<ApkInfo> getNativeDataList() {
        return nativeDataList;
    }

    public NativeLikeData getNativeLikeData() {
        return nativeLikeData;
    }

    public void loadAd(AdCallback pAdCallback) {
        adCallback = pAdCallback;
        // Reuses a NativeLikeData supplied through setNativeLikeData and creates one only when
        // none was set.
        if (nativeLikeData == null) {
            nativeLikeData = new NativeLikeData();
        }
        AdLoader loader = new AdLoader(context, adId);
        // Results arrive later in NativeLoadListener, which holds this instance and the callback.
        loader.loadAd(adCount, new NativeLoadListener(NativeIconAd.this, adCallback));
        nativeLikeData.loadAd(loader);
    }

    /**
     * Expects nativeData to be set already, because registerAdListeners calls registerView on it.
     */
    public final void renderIcon(Bitmap bitmap, final AdCallback adCallback) {
        iconWidth = bitmap.getWidth();
        iconHeight = bitmap.getHeight();
        final ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Insets the icon by 4 dp on every side, converted to pixels by DensityUtil.
        layoutParams.topMargin = DensityUtil.dp2px(context, 4f);
        layoutParams.bottomMargin = DensityUtil.dp2px(context, 4f);
        layoutParams.leftMargin = DensityUtil.dp2px(context, 4f);
        layoutParams.rightMargin = DensityUtil.dp2px(context, 4f);
        // Clears any earlier content so that repeated renders don't stack images.
        container.removeAllViews();
        if (iv.getParent() != null) {
            ((ViewGroup) (iv.getParent())).removeView(iv);
        }
        container.addView(iv, layoutParams);
        // The callback receives the container rather than the ImageView; that container is also
        // what registerView and the detach hook observe.
        adCallback.onAdLoaded(container);
        registerAdListeners(adCallback);
    }

    public final void registerAdListeners(final AdCallback adCallback) {
        // Events are routed to adCallback. onShow first stamps the current positionName on
        // nativeData, so setPostionName must run before the ad is shown to take effect.
        nativeData.registerView(container, new AdLoader.InteractionListener() {
            @Override
            public void onClick() {
                adCallback.onAdClicked(nativeData);
            }

            @Override
            public void onShow() {
                nativeData.setPostionName(positionName);
                adCallback.onAdShow();
            }

            @Override
            public void onError() {
                adCallback.onAdError();
            }
        });
    }

    public void setAdListener(AdEventListener pAdEventListener) {
        // Keyed by the string form of the container's hashCode, so the shared registry holds one
        // listener per container instance.
        AdListenerRegistry.listeners.put(String.valueOf(container.hashCode()), pAdEventListener);
    }

    public void setNativeLikeData(NativeLikeData nativeLikeData) {
        this.nativeLikeData = nativeLikeData;
    }

    public void setPostionName(String postionName) {
        this.positionName = postionName;
    }

    public interface AdCallback {
        void onAdLoaded(View view);

        void onAdShow();

        void onAdClicked(ApkInfo apkInfo);

        void onAdError();

        void onAdLoadFail(String s);
    }

    public interface AdEventListener {
        void closeAd(String adId);
        boolean isAdReady();
        void onDrawClose();
        void onEvent(String eventName, Map<String, String> event);
        void openAd(String className);
        void openMsgAd(String adId, FrameLayout viewGroup);
    }
}
