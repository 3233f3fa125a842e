/*
 * Handles the result of a native ad load. It validates the first ad and copies its text, logo and
 * an icon URL into a NativeAdInfo. While the controller still allows display, it renders the info
 * in an AdContainerView as a 50dp banner at the bottom of the screen. The close button opens the
 * ad's dislike dialog, whose DislikeCallback closes the ad through the controller. The container
 * goes to the host when there is one, otherwise into the current activity, and either way it is
 * recorded in the controller's adLayouts.
 */
package app.splash;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.quaneto.adapter.HeadlineAdapter;
import com.zc.dc.ORIM;
import com.zc.dc.StringDecoder;
import oooO0OO.oo00Oooo.O0000.nativead.AdContainerView;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import app.ads.sdk.ActivityHolder;
import app.asset.loader.AppLog2;
import app.ui.toast.DensityUtil;

import java.util.List;

public class NativeAdLoadListener implements TTAdNative.NativeAdListener {
    public final NativeAdController2 controller;
    public final AdHost host;
    public final AdRequest request;

    public NativeAdLoadListener(NativeAdController2 nativeAdController2, AdRequest adRequest, AdHost adHost) {
        this.controller = nativeAdController2;
        this.request = adRequest;
        this.host = adHost;
    }

    @Override
    public void onError(int i, String str) {
        // Passes SDK load errors to the request, with the numeric code converted to a string.
        request.reportError(String.valueOf(i), str);
        AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 70) + i + StringDecoder.decode(new byte[]{}, 181) + str);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        final AdContainerView containerView;
        // Loading ends before the list is checked, so an empty list still ends it.
        request.finishLoading();
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            request.reportError("", ORIM.decrypt(new byte[]{}, 176));
            AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 242));
            return;
        }
        TTNativeAd nativeAd = list.get(0);
        // A media extra is copied into the request only when a non-empty value exists under the
        // checked key.
        if (!(nativeAd == null || nativeAd.getMediaExtraInfo() == null || TextUtils.isEmpty((String) nativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 245))))) {
            AdRequest adRequest = request;
            String extraValue = (String) nativeAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 42));
            adRequest.setExtra(ORIM.decrypt(new byte[]{}, 172), extraValue);
            AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 229) + ((String) nativeAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 142))));
        }
        NativeAdInfo nativeAdInfo = new NativeAdInfo(OverlayAdManager.getManager().getApplication(), request);
        nativeAdInfo.setData(nativeAd);
        nativeAdInfo.setLogoBitmap(nativeAd.getAdLogo());
        nativeAdInfo.setTitle(nativeAd.getTitle());
        nativeAdInfo.setDesc(nativeAd.getDescription());
        nativeAdInfo.setButtonText(nativeAd.getButtonText());
        // The icon URL falls back to the first image's URL. When neither exists, the load fails
        // before anything is shown.
        if (nativeAd.getIcon() == null || nativeAd.getIcon().getImageUrl() == null) {
            if (nativeAd.getImageList() == null || nativeAd.getImageList().size() <= 0 || nativeAd.getImageList().get(0) == null) {
                request.reportError("", StringDecoder.decode(new byte[]{}, 55));
                AppLog2.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 130));
                return;
            }
            nativeAdInfo.setIconUrl(nativeAd.getImageList().get(0).getImageUrl());
        } else {
            nativeAdInfo.setIconUrl(nativeAd.getIcon().getImageUrl());
        }
        // View registration is deferred: the adapter binds the views when the NativeAdInfo's
        // layout calls it back.
        nativeAdInfo.setRegisterListener(new AdRegisterAdapter(this, nativeAd));
        // Skipped after closeAd has cleared visible. In that case the request is never reported as
        // shown.
        if (NativeAdController2.isVisible(controller)) {
            containerView = new AdContainerView(OverlayAdManager.getManager().getApplication());
            containerView.renderView(nativeAdInfo, false, false);
            // The dislike dialog is bound to the current activity.
            final TTAdDislike dislikeDialog = nativeAd.getDislikeDialog(ActivityHolder.getInstance().getActivity());
            dislikeDialog.setDislikeInteractionCallback(new DislikeCallback(this));
            containerView.setClickCloseListener(new AdContainerView.OnCloseClickListener() {
                @Override
                public void onClose() {
                    dislikeDialog.showDislikeDialog();
                }
            });
            FrameLayout frameLayout = new FrameLayout(OverlayAdManager.getManager().getApplication());
            // Full width (-1 is MATCH_PARENT), with a height of 50dp converted to pixels.
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DensityUtil.dpToPx(OverlayAdManager.getManager().getApplication(), 50.0f));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            frameLayout.addView(containerView, layoutParams);
            // With a host, the host attaches the layout; otherwise the layout is added to the
            // activity's content view.
            if (host != null) {
                host.attachLayout(frameLayout, StringDecoder.decode(new byte[]{}, 12));
            } else {
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
                layoutParams2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                ActivityHolder.getInstance().getActivity().addContentView(frameLayout, layoutParams);
                AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 134));
            }

            // Recorded so that closeAd can find and detach this container.
            NativeAdController2.getAdLayouts(controller).put(request.getId(), frameLayout);
            request.notifyAdShown();
        }
    }
}
