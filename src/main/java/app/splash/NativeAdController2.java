/*
 * Holds per-request ad state for two load paths, each kept in SparseArrays keyed by request id. In
 * the feed path, loadFeedAd2 loads a feed ad and downloads its first image, then stores the ad and
 * the bitmap; bindAdToActivity later hands both to NativeAdController and clears them. In the
 * native path, loadNativeAd2 delegates to NativeAdLoadListener, which renders a bottom banner and
 * records its FrameLayout in adLayouts so that closeAd can remove it. showNativeAd renders an
 * entry from nativeAdViews into a centred layout, and the static getters give the listener classes
 * access to the fields.
 */
package app.splash;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.quaneto.adapter.HeadlineAdapter;
import com.zc.dc.ORIM;
import com.zc.dc.StringDecoder;
import oooO0OO.oo00Oooo.O0000.nativead.DeprecatedAdLayout;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import app.ads.sdk.ActivityHolder;
import app.asset.loader.AppLog2;
import app.imageloader.cache.BitmapCache;
import app.ui.toast.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NativeAdController2 {
    /**
     * Stays -1 unless set elsewhere; as a FrameLayout.LayoutParams height, -1 means MATCH_PARENT.
     */
    public int height = -1;
    /**
     * Base width that showNativeAd scales to 80 percent before laying out the ad.
     */
    public int width;
    /**
     * Feed ads stored by the image-load success callback and consumed by bindAdToActivity; always
     * filled and cleared together with adImages.
     */
    public SparseArray<TTNativeAd> nativeAds = new SparseArray<>();
    /**
     * Each entry is read and removed by showNativeAd, so an entry is used at most once.
     */
    public SparseArray<NativeAdInfo> nativeAdViews = new SparseArray<>();
    public SparseArray<Bitmap> adImages = new SparseArray<>();
    /**
     * Gate for the native banner: loadNativeAd2 sets it true, closeAd sets it false, and
     * NativeAdLoadListener renders only while it is true, so an ad that arrives after a close
     * stays hidden.
     */
    public boolean visible = true;
    /**
     * Container attached for each request id, kept so that closeAd can detach it.
     */
    public SparseArray<FrameLayout> adLayouts = new SparseArray<>();

    /**
     * Releases the request, empties and detaches its recorded container, and forgets the id. For
     * an id with no container, only the release and the cleared flag take effect.
     */
    public void closeAd(AdRequest adRequest) {
        adRequest.release();
        FrameLayout frameLayout = adLayouts.get(adRequest.getId());
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            ViewUtils.removeView(frameLayout);
        }
        adLayouts.remove(adRequest.getId());
        visible = false;
    }

    public void showNativeAd(final AdRequest adRequest, AdHost adHost) {
        NativeAdInfo adInfo = nativeAdViews.get(adRequest.getId());
        // The entry is removed before the checks, so a failed show cannot be retried with the same
        // info.
        nativeAdViews.remove(adRequest.getId());
        if (adInfo == null) {
            adRequest.reportError("", ORIM.decrypt(new byte[]{}, 45));
            return;
        }
        // The layouts are built on the current activity, so both a host and an activity must be
        // present.
        if (adHost == null || ActivityHolder.getInstance().getActivity() == null) {
            adRequest.reportError("", StringDecoder.decode(new byte[]{}, 154));
            return;
        }

        View relativeLayout = new DeprecatedAdLayout(ActivityHolder.getInstance().getActivity());
        // The cast truncates the scaled width; for example, a width of 1080 gives 864.
        final int width = (int) (this.width * 0.8);
        ((DeprecatedAdLayout) relativeLayout).renderView(adInfo, width, height);
        ((DeprecatedAdLayout) relativeLayout).setClickCloseListener(new DeprecatedAdLayout.OnCloseClickListener() {
            // Tapping close reports the ad as shown, then releases the request.
            @Override
            public void onClose() {
                adRequest.notifyAdShown();
                adRequest.release();
            }
        });
        List<View> arrayList = new ArrayList<>();
        arrayList.add(relativeLayout);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // Registers the whole ad layout as the clickable view, with no layout params.
        adInfo.registerView((ViewGroup) relativeLayout, arrayList, null);
        FrameLayout frameLayout = new FrameLayout(ActivityHolder.getInstance().getActivity());
        frameLayout.addView(relativeLayout, layoutParams);
        adHost.attachLayout(frameLayout, StringDecoder.decode(new byte[]{}, 12));
        // Recorded so that closeAd can remove this container later.
        adLayouts.put(adRequest.getId(), frameLayout);
    }

    public void loadFeedAd2(final AdRequest adRequest) {
        String codeId = adRequest.getCodeId();
        AdSlot build;
        // Tablets request a portrait 1080x1920 image, and other devices request a landscape
        // 1920x1080 image.
        if (ViewUtils.isTablet(OverlayAdManager.getManager().getApplication())) {
            build = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();
        } else {
            build = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1920, 1080).build();
        }
        TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getManager().getApplication()).loadFeedAd(build, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 144) + str);
                adRequest.reportFeedError(String.valueOf(i), str);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // Loading is marked finished before the list is checked, so an empty result still
                // ends loading.
                adRequest.finishLoading();
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 87));
                    adRequest.reportFeedError("", ORIM.decrypt(new byte[]{}, 15));
                    return;
                }
                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 231));
                final TTNativeAd nativeAd = (TTNativeAd) list.get(0);
                // The ad needs a first image with a URL, because that image is downloaded and
                // stored for display.
                if (nativeAd.getImageList() == null || nativeAd.getImageList().size() <= 0 || nativeAd.getImageList().get(0).getImageUrl() == null) {
                    adRequest.reportFeedError("", StringDecoder.decode(new byte[]{}, 46));
                    return;
                }
                BitmapCache.instance().load(OverlayAdManager.getManager().getApplication(), nativeAd.getImageList().get(0).getImageUrl(), new BitmapCache.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String str, Bitmap bitmap) {
                        // A media extra is copied into the request's extras only when a non-empty
                        // value exists under the checked key.
                        if (!(nativeAd == null || nativeAd.getMediaExtraInfo() == null || TextUtils.isEmpty((String) nativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 38))))) {
                            AdRequest request = adRequest;
                            String extraValue = (String) nativeAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 220));
                            request.setExtra(StringDecoder.decode(new byte[]{}, 146), extraValue);
                        }
                        // The tracking label comes from the media extras for media ads and from
                        // the ad source name otherwise; concatenating with an empty string turns a
                        // null label into the text null.
                        Inspent.tjEvent(adRequest, (adRequest.isMediaAd() ? nativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 111)) : adRequest.getAdSourceName()) + "");
                        adRequest.onLoaded();
                        // Stored only after a successful image load, for bindAdToActivity to pick
                        // up under the same id.
                        nativeAds.put(adRequest.getId(), nativeAd);
                        adImages.put(adRequest.getId(), bitmap);
                    }

                    @Override
                    public void onLoadFail(String str, String message) {
                        AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 75));
                        adRequest.reportFeedError("", StringDecoder.decode(new byte[]{}, 226));
                    }
                });
            }
        });
    }

    /**
     * Reports a shown ad only when NativeAdController has an active ad, then releases both that
     * controller and the request.
     */
    public void refreshAd(AdRequest adRequest) {
        if (NativeAdController.getInstance().isAdActive) {
            adRequest.notifyAdShown();
        }
        NativeAdController.getInstance().release();
        adRequest.release();
    }

    /**
     * Without a host or its activity, the request reports an error, and any stored ad and bitmap
     * stay in place.
     */
    public void bindAdToActivity(AdRequest adRequest, AdHost adHost) {
        if (adHost == null || adHost.getActivity() == null) {
            AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 40));
            adRequest.reportError("", ORIM.decrypt(new byte[]{}, 106));
            return;
        }
        // Shows the ad only when both the ad and its bitmap exist for the id. Both entries are
        // removed either way, so each loaded ad is bound at most once.
        if (nativeAds.get(adRequest.getId()) != null && adImages.get(adRequest.getId()) != null) {
            NativeAdController.getInstance().show(adHost, nativeAds.get(adRequest.getId()), adRequest, adImages.get(adRequest.getId()));
        }

        nativeAds.remove(adRequest.getId());
        adImages.remove(adRequest.getId());
    }

    public void loadNativeAd2(AdRequest adRequest, AdHost adHost) {
        // Setting visible again first lets this ad render even after an earlier closeAd.
        visible = true;
        // Requests one ad with a 690x690 image; NativeAdLoadListener handles the result.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adRequest.getCodeId()).setAdCount(1).setSupportDeepLink(true).setImageAcceptedSize(690, 690).build();
        TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getManager().getApplication()).loadNativeAd(adSlot, new NativeAdLoadListener(this, adRequest, adHost));
    }

    /**
     * Reports the ad as shown, then releases the request.
     */
    public void onAdReady(AdRequest adRequest) {
        adRequest.notifyAdShown();
        adRequest.release();
    }

    /**
     * Only ends the request's loading state.
     */
    public void dismissLoading(AdRequest adRequest) {
        adRequest.onLoaded();
    }

    /**
     * These static getters return the live arrays and flag, so the listener classes read and write
     * the controller's own state.
     */
    public static SparseArray getNativeAds(NativeAdController2 nativeAdController2) {
        return nativeAdController2.nativeAds;
    }

    public static boolean isVisible(NativeAdController2 nativeAdController2) {
        return nativeAdController2.visible;
    }

    public static SparseArray getAdLayouts(NativeAdController2 nativeAdController2) {
        return nativeAdController2.adLayouts;
    }

    public static SparseArray getAdImages(NativeAdController2 nativeAdController2) {
        return nativeAdController2.adImages;
    }
}
