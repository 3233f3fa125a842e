/*
 * Runs the load, open and close steps of several kinds of ad slot, keyed by AdRequest id. Load
 * methods create SDK ad objects and cache them in one SparseArray per kind. Open methods take the
 * cached object and show it in the AdHost's activity, and close methods detach views and report
 * closure. Every SDK callback becomes an AdRequest notification (loaded, ready, shown, impression,
 * clicked, show failed, closed), so the request is the shared channel back to callers. For
 * interstitial, video and video-interstitial ads, load must run before open with the same request
 * id, and open removes the cached ad so a second open for that id reports a show failure; banners
 * instead load and attach in one step inside openBanner. Native message ads are wrapped in a
 * NativeAdInfo by NativeLoadHandler2, whose nested handlers bridge view registration, clicks and
 * media or download events, and some clicks open a shared MiniVideoDialog through showDialog.
 */
package ad.nativeexpress;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.bridge.DeviceInfo;
import com.pineapple.weather.R;
import com.qapp.appunion.sdk.newapi.MediaView;
import com.zc.dc.ORIM;

import java.util.List;

import ad.manager.AdHost;
import ad.manager.AdManager;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import oooO0OO.oo00Oooo.O0000.nativead.AdData;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import adsdk.api.AdLoader;
import adsdk.api.ApkInfo;
import adsdk.api.NativeLikeData;
import adsdk.api.banner.BannerAd;
import video.dialog.MiniVideoDialog;
import ads.nativeicon.NativeIconAd;
import adsdk.api.interstitial.InterstitialAd;
import adsdk.api.interstitial.VideoInterstitialAd;
import adsdk.api.video.VideoAd;
import app.ads.sdk.ActivityHolder;
import sdk.util.debug.common.output.log.Logger;
import app.ui.toast.ViewUtils;

/**
 * Keeps one map per ad kind, keyed by AdRequest.getRequestId(); an entry lives from load start or
 * load success until the matching open, close or load failure removes it.
 */
public class AdSlotManager {

    /**
     * Holds the MediaView of the last native video ad reported shown, set by
     * NativeClickHandler.onShow.
     */
    private MediaView mediaView;
    /**
     * Filled by loadInterstitial right after the load starts; cleared for that id by a load
     * failure or by openInterstitial.
     */
    private SparseArray<InterstitialAd> interstitialAds = new SparseArray<>();
    /**
     * Filled by loadVideoInterstitial before the load starts; cleared for that id by a load
     * failure or by openVideoInterstitial.
     */
    private SparseArray<VideoInterstitialAd> videoInterstitialAds = new SparseArray<>();
    /**
     * Holds the raw icon view from loadIcon until openIcon replaces it with the FrameLayout
     * wrapper it attaches, which is what closeIcon later detaches.
     */
    private SparseArray<View> iconViews = new SparseArray<>();
    /**
     * Set only when an icon load succeeds and removed when it fails; openIcon reads it only to
     * pass on the position name.
     */
    private SparseArray<NativeIconAd> iconAds = new SparseArray<>();
    /**
     * Filled in openBanner's onBannerLoaded and cleared by closeBanner.
     */
    private SparseArray<View> bannerViews = new SparseArray<>();
    /**
     * Filled by loadVideo before the load starts; cleared for that id by a load failure or by
     * openVideo.
     */
    private SparseArray<VideoAd> videoAds = new SparseArray<>();
    /**
     * Created lazily by showDialog and reused for every later call.
     */
    private MiniVideoDialog iconDialog;
    // Set once the rewarded video has played to the end.
    private boolean videoFinished = false;

    /**
     * Has no body, so resuming needs no per-slot work here.
     */
    public void onResume() {
    }

    /**
     * Reports closure first, then detaches and forgets the banner view stored for this request id.
     * The banner's own onBannerClose callback also lands here.
     */
    public void closeBanner(AdRequest request) {
        Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 47), ORIM.O0000(new byte[]{}, 27));
        request.notifyClosed();

        final View view = bannerViews.get(request.getRequestId());
        ViewUtils.removeView(view);
        bannerViews.remove(request.getRequestId());
    }

    /**
     * Unlike closeBanner, the view is detached only when one is stored and has a parent, and
     * closure is reported after removal. With nothing stored, only the notification happens.
     */
    public void closeIcon(AdRequest request) {
        Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 143),
                com.zc.dc.ORIM.O0000(new byte[]{}, 111) + request.getType()
                        + ORIM.O0000(new byte[]{}, 235) + request.getRequestId());
        final View view = iconViews.get(request.getRequestId());
        if (view != null) {
            iconViews.remove(request.getRequestId());
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        request.notifyClosed();
    }

    /**
     * Native message slots keep no views in this class, so closing only notifies the request.
     */
    public void closeMsg(AdRequest request) {
        Logger.e(ORIM.O0000(new byte[]{}, 68), com.zc.dc.ORIM.O0000(new byte[]{}, 71));
        request.notifyClosed();
    }

    /**
     * Banners are fetched when opened (see openBanner), so loading only reports success at once.
     */
    public void loadBanner(AdRequest request) {
        request.notifyLoaded();
    }

    /**
     * The icon ad and its view are cached only when the SDK reports a load; openIcon needs the
     * view under the same request id, so an open before the load finishes reports a show failure.
     */
    public void loadIcon(final AdRequest request) {
        Logger.e(ORIM.O0000(new byte[]{}, 66),
                com.zc.dc.ORIM.O0000(new byte[]{}, 123) + request.getType()
                        + com.zc.dc.ORIM.O0000(new byte[]{}, 131) + request.getRequestId()
                        + ORIM.O0000(new byte[]{}, 39) + request.getPosition());

        final NativeIconAd iconAd = new NativeIconAd(OverlayAdManager.getManager().getApplication(), request.getPlacementId());
        iconAd.loadAd(new NativeIconAd.AdCallback() {

            @Override
            public void onAdShow() {
                request.notifyShown();
                Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 214),
                        request.getType() + ORIM.O0000(new byte[]{}, 246) + request.getRequestId());
            }

            @Override
            public void onAdClicked(ApkInfo apk) {
                request.notifyClicked();
                // A dialog opens only when the render type matches the given value and the app
                // type is 1; any other click is only reported.
                if (apk.getRenderType().equals(ORIM.O0000(new byte[]{}, 99))) {
                    if (apk.getType() == 1) {
                        showDialog(apk, iconAd.getNativeLikeData());
                    }
                }
                Logger.e(ORIM.O0000(new byte[]{}, 3),
                        request.getType() + com.zc.dc.ORIM.O0000(new byte[]{}, 140) + request.getRequestId());
            }

            @Override
            public void onAdError() {
                Logger.e(ORIM.O0000(new byte[]{}, 90),
                        request.getType() + ORIM.O0000(new byte[]{}, 212) + request.getRequestId());
            }

            @Override
            public void onAdLoadFail(String message) {
                // Failure clears both maps, so a later openIcon for this id falls into its
                // show-failed branch.
                request.notifyLoadFailed("", message);
                iconAds.remove(request.getRequestId());
                iconViews.remove(request.getRequestId());
                Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 85),
                        request.getType() + ORIM.O0000(new byte[]{}, 121) + message);
            }

            @Override
            public void onAdLoaded(final View view) {
                request.notifyLoaded();
                iconAds.put(request.getRequestId(), iconAd);
                iconViews.put(request.getRequestId(), view);
                Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 247),
                        request.getType() + com.zc.dc.ORIM.O0000(new byte[]{}, 102) + request.getRequestId());
            }
        });
    }

    /**
     * On success ready is reported before loaded. On failure the cached object is removed, so
     * openInterstitial finds nothing and reports a show failure.
     */
    public void loadInterstitial(final AdRequest request) {
        final InterstitialAd interstitial = new InterstitialAd(OverlayAdManager.getManager().getApplication(), request.getPlacementId());
        interstitial.loadAd(new InterstitialAd.LoadListener() {
            @Override
            public void onAdLoadFail(String message) {
                final String tag = ORIM.O0000(new byte[]{}, 16);
                Logger.e(tag, ORIM.O0000(new byte[]{}, 112) + message);
                request.notifyLoadFailed("", message);
                interstitialAds.remove(request.getRequestId());
            }

            @Override
            public void onAdLoaded() {
                Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 14), ORIM.O0000(new byte[]{}, 32));
                request.notifyReady();
                request.notifyLoaded();
            }
        });
        // Stored once the load has started, keyed by request id, for openInterstitial to take.
        this.interstitialAds.put(request.getRequestId(), interstitial);
    }

    /**
     * NativeLikeData is given the same loader before the request starts. The NativeLoadHandler2
     * callback keeps both it and the request, so a later click can open the dialog with that data.
     */
    public void loadMsg(final AdRequest request) {
        final AdLoader adLoader = new AdLoader(OverlayAdManager.getManager().getApplication(), request.getPlacementId());
        NativeLikeData nativeLikeData = new NativeLikeData();
        nativeLikeData.loadAd(adLoader);
        adLoader.loadAd(1, new NativeLoadHandler2(this, request, nativeLikeData));
    }

    /**
     * Cached before the load starts, so openVideo can find the object even while it is still
     * loading; a failure removes it again.
     */
    public void loadVideo(final AdRequest request) {
        final VideoAd video = new VideoAd(OverlayAdManager.getManager().getApplication(), request.getPlacementId());
        videoAds.put(request.getRequestId(), video);
        video.loadAd(new VideoAd.LoadListener() {
            @Override
            public void onAdLoadFail(String message) {
                request.notifyLoadFailed("", message);
                Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 2), ORIM.O0000(new byte[]{}, 122) + message);
                videoAds.remove(request.getRequestId());
            }

            @Override
            public void onAdLoaded() {
                Logger.e(ORIM.O0000(new byte[]{}, 108), com.zc.dc.ORIM.O0000(new byte[]{}, 180));
                request.notifyLoaded();
            }
        });
    }

    /**
     * Same pattern as loadVideo: cached before loading and removed on failure, with ready reported
     * before loaded on success.
     */
    public void loadVideoInterstitial(final AdRequest request) {
        final VideoInterstitialAd videoInterstitial = new VideoInterstitialAd(OverlayAdManager.getManager().getApplication(), request.getPlacementId());
        videoInterstitialAds.put(request.getRequestId(), videoInterstitial);
        videoInterstitial.loadAd(new VideoInterstitialAd.LoadListener() {
            @Override
            public void onAdLoadFail(String message) {
                Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 216),
                        com.zc.dc.ORIM.O0000(new byte[]{}, 154) + message);
                request.notifyLoadFailed("", message);
                videoInterstitialAds.remove(request.getRequestId());
            }

            @Override
            public void onAdLoaded() {
                Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 250), ORIM.O0000(new byte[]{}, 0));
                request.notifyReady();
                request.notifyLoaded();
            }
        });
    }

    /**
     * Creates and loads a new BannerAd on each open and reuses nothing from loadBanner. A missing
     * host or activity fails the show before any SDK call.
     */
    public void openBanner(final AdRequest request, final AdHost host) {

        if (host == null || host.getActivity() == null) {
            final String msg = com.zc.dc.ORIM.O0000(new byte[]{}, 109);
            Logger.e(msg, ORIM.O0000(new byte[]{}, 209));
            request.notifyShowFailed("", ORIM.O0000(new byte[]{}, 172));
            return;
        }

        BannerAd banner = new BannerAd(OverlayAdManager.getManager().getApplication(), request.getPlacementId());
        banner.setPostionName(request.getPosition());
        banner.loadAd(new BannerAd.Listener() {
            @Override
            public void onBannerClicked() {
                request.notifyClicked();
                Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 245), ORIM.O0000(new byte[]{}, 175));
            }

            @Override
            public void onBannerClose() {
                // An SDK-side close goes through closeBanner, which notifies the request and
                // detaches the stored view.
                closeBanner(request);
                Logger.e(ORIM.O0000(new byte[]{}, 73), ORIM.O0000(new byte[]{}, 202));
            }

            @Override
            public void onBannerLoadFail(String message) {
                // A load failure at this stage is reported as a show failure, because the slot is
                // already being opened.
                request.notifyShowFailed("", message);
                final String msg = ORIM.O0000(new byte[]{}, 213);
                Logger.e(msg, com.zc.dc.ORIM.O0000(new byte[]{}, 10) + message);
            }

            @Override
            public void onBannerLoaded(final View view) {
                if(request.getState() == AdRequest.LOADING && request.getState() == AdRequest.SHOWN) {
                    request.notifyShowFailed("", "");
                }else{
                    // Attaches the banner to the host, marks it shown, gives it a fixed resource
                    // id and stores it by request id, so closeBanner can remove it later.
                    host.attachView(view, ORIM.O0000(new byte[]{}, 182));
                    request.notifyShown();
                    view.setId(R.id.zxo);
                    bannerViews.put(request.getRequestId(), view);
                    Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 98), ORIM.O0000(new byte[]{}, 148));
                }
            }

            @Override
            public void onBannerShow() {
                // Reports impression and then shown; shown may already have been reported in
                // onBannerLoaded.
                request.notifyImpression();
                request.notifyShown();
                Logger.e(ORIM.O0000(new byte[]{}, 14), com.zc.dc.ORIM.O0000(new byte[]{}, 229));
            }
        });
    }

    /**
     * Takes the cached icon view from loadIcon, sizes and positions it inside a new FrameLayout,
     * and attaches that wrapper to the host.
     */
    public void openIcon(final AdRequest request, final AdHost host) {
        final NativeIconAd iconAd = iconAds.get(request.getRequestId());

        if (iconAd != null) {
            // The position name is set even when the host check below then fails.
            iconAd.setPostionName(request.getPosition());
        }
        Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 222),
                com.zc.dc.ORIM.O0000(new byte[]{}, 171) + request.getType()
                        + com.zc.dc.ORIM.O0000(new byte[]{}, 242) + request.getRequestId());
        // The host check runs before the cached view is touched, so a failed check leaves the view
        // stored for a later open.
        if (host == null || host.getActivity() == null) {
            Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 205), request.getType() + ORIM.O0000(new byte[]{}, 146));
            request.notifyShowFailed("", com.zc.dc.ORIM.O0000(new byte[]{}, 170));
            return;
        }
        final View view = iconViews.get(request.getRequestId());

        if (view != null) {

            // The icon view's tag is cast to MediaView. When it is present it is prepared and
            // muted before attaching, and muted again after.
            MediaView mediaView = (MediaView)view.getTag();
            if(mediaView!=null){
                mediaView.prepare();
                mediaView.setVoiceOpen(false);
            }

            // Empty extras fall back to WRAP_CONTENT, and a non-numeric value makes
            // Integer.parseInt throw NumberFormatException. Example: width "150" and height ""
            // give LayoutParams(150, WRAP_CONTENT).
            final String widthStr = request.getExtra(com.zc.dc.ORIM.O0000(new byte[]{}, 13));
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (widthStr.length() > 0) {
                width = Integer.parseInt(widthStr);
            }
            final String heightStr = request.getExtra(ORIM.O0000(new byte[]{}, 96));
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (heightStr.length() > 0) {
                height = Integer.parseInt(heightStr);
            }
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);

            final String xStr = request.getExtra(com.zc.dc.ORIM.O0000(new byte[]{}, 156));
            int x = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (xStr.length() > 0) {
                x = Integer.parseInt(xStr);
            }
            final String yStr = request.getExtra(ORIM.O0000(new byte[]{}, 182));
            int y = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (yStr.length() > 0) {
                y = Integer.parseInt(yStr);
            }
            // Left and top margins come from x and y; right and bottom are set to -1. Example: x
            // "40" and y "300" give margins (40, 300, -1, -1).
            lp.setMargins(x, y, -1, -1);
            final String msg = ORIM.O0000(new byte[]{}, 17);
            Logger.e(msg, ORIM.O0000(new byte[]{}, 28) + request.getType()
                    + ORIM.O0000(new byte[]{}, 201) + x
                    + ORIM.O0000(new byte[]{}, 123) + y
                    + com.zc.dc.ORIM.O0000(new byte[]{}, 54) + width
                    + ORIM.O0000(new byte[]{}, 250) + height);
            final FrameLayout fl = new FrameLayout(OverlayAdManager.getManager().getApplication());

            // An ext map value picks one of two fixed view ids; an empty value or any other value
            // leaves the view's id unchanged.
            String extValue = DeviceInfo.getMapValue(request.getExtMap(),
                    com.zc.dc.ORIM.O0000(new byte[]{}, 4));
            if (!TextUtils.isEmpty(extValue)) {
                if (ORIM.O0000(new byte[]{}, 12).equals(extValue)) {
                    view.setId(R.id.j5t);
                } else if (ORIM.O0000(new byte[]{}, 19).equals(extValue)) {
                    view.setId(R.id.cw0);
                }
            }
            fl.addView(view, lp);
            // Storing the wrapper in place of the raw view lets closeIcon detach the whole
            // FrameLayout.
            iconViews.put(request.getRequestId(), fl);
            host.attachView(fl, ORIM.O0000(new byte[]{}, 237));
            request.notifyShown();

            if(mediaView!=null) {
                mediaView.setVoiceOpen(false);
            }
        } else {
            Logger.e(ORIM.O0000(new byte[]{}, 255),
                    com.zc.dc.ORIM.O0000(new byte[]{}, 185) + request.getType()
                            + ORIM.O0000(new byte[]{}, 127) + request.getType()
                            + ORIM.O0000(new byte[]{}, 102) + request.getRequestId());
            // No view is stored when loading has not succeeded, the load failed, or closeIcon
            // already ran.
            request.notifyShowFailed("", request.getType() + ORIM.O0000(new byte[]{}, 82));
        }
    }

    /**
     * The cached ad is removed before the host check, so a missing host discards it and a second
     * open for the same id reports a show failure.
     */
    public void openInterstitial(final AdRequest request, final AdHost host) {
        Logger.e(ORIM.O0000(new byte[]{}, 73), com.zc.dc.ORIM.O0000(new byte[]{}, 10));

        final InterstitialAd interstitial = this.interstitialAds.get(request.getRequestId());
        this.interstitialAds.remove(request.getRequestId());

        if (host == null || host.getActivity() == null) {
            final String msg = ORIM.O0000(new byte[]{}, 211);
            Logger.e(msg, ORIM.O0000(new byte[]{}, 199));
            request.notifyShowFailed("", com.zc.dc.ORIM.O0000(new byte[]{}, 131));
            return;
        }

        if (interstitial != null) {
            interstitial.setPostionName(request.getPosition());
            // Shown is reported only at close, after onAdShow's impression. An SDK error reports a
            // show failure but no close.
            interstitial.showAd(host.getActivity(), new InterstitialAd.ShowListener() {
                @Override
                public void onAdClicked() {
                    request.notifyClicked();
                    Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 162),
                            com.zc.dc.ORIM.O0000(new byte[]{}, 209));
                }

                @Override
                public void onAdClose() {
                    request.notifyShown();
                    request.notifyClosed();
                    Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 121), ORIM.O0000(new byte[]{}, 51));
                }

                @Override
                public void onAdError() {
                    request.notifyShowFailed("", "");
                    Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 192),
                            com.zc.dc.ORIM.O0000(new byte[]{}, 125));
                }

                @Override
                public void onAdShow() {
                    request.notifyImpression();
                    Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 183),
                            com.zc.dc.ORIM.O0000(new byte[]{}, 54));
                }
            });
        } else {
            // Null means no load was started, the load failed, or an earlier open already took the
            // ad.
            request.notifyShowFailed("", ORIM.O0000(new byte[]{}, 168));
        }
    }

    /**
     * Reports a show failure on every call without touching the host.
     */
    public void openMsg(final AdRequest request, final AdHost host) {
        final String msg = com.zc.dc.ORIM.O0000(new byte[]{}, 211);
        Logger.e(msg, com.zc.dc.ORIM.O0000(new byte[]{}, 17));
        request.notifyShowFailed("", ORIM.O0000(new byte[]{}, 136));
    }

    /**
     * Takes and removes the cached video. Unlike the other open methods it has no host check, and
     * showAd here receives only the listener.
     */
    public void openVideo(final AdRequest request, final AdHost host) {
        final VideoAd video = this.videoAds.get(request.getRequestId());
        this.videoAds.remove(request.getRequestId());
        // Reset before each show, so a finish flag from an earlier video cannot turn this close
        // into a success.
        videoFinished = false;

        if (video != null) {
            video.setPostionName(request.getPosition());
            video.showAd(new VideoAd.ShowListener() {
                @Override
                public void onAdClicked() {
                    Logger.e(ORIM.O0000(new byte[]{}, 190), com.zc.dc.ORIM.O0000(new byte[]{}, 15));
                    request.notifyClicked();
                }

                @Override
                public void onAdClose() {
                    Logger.e(ORIM.O0000(new byte[]{}, 164), com.zc.dc.ORIM.O0000(new byte[]{}, 98));
                    // Close counts as shown only after onVideoFinished has run; closing early, for
                    // example after half the video, reports a show failure instead. Closed is
                    // reported in both cases.
                    if(videoFinished){
                        request.notifyShown();
                    }else{
                        request.notifyShowFailed("", com.zc.dc.ORIM.O0000(new byte[]{}, 21));
                    }
                    request.notifyClosed();
                }

                @Override
                public void onVideoError() {
                    Logger.e(ORIM.O0000(new byte[]{}, 208), com.zc.dc.ORIM.O0000(new byte[]{}, 186));
                }

                @Override
                public void onVideoFinished() {
                    Logger.e(ORIM.O0000(new byte[]{}, 161), com.zc.dc.ORIM.O0000(new byte[]{}, 122));
                    videoFinished = true;
                    // Completion is reported as soon as playback ends, before the close callback
                    // arrives.
                    request.notifyVideoComplete();
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoShow() {
                    Logger.e(ORIM.O0000(new byte[]{}, 89), com.zc.dc.ORIM.O0000(new byte[]{}, 7));
                    request.notifyImpression();
                }

                @Override
                public void onVideoStart() {
                    Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 219), ORIM.O0000(new byte[]{}, 28));
                }
            });
        } else {
            // Null means no load, a failed load, or an earlier open already took the video.
            request.notifyShowFailed("", ORIM.O0000(new byte[]{}, 168));
        }
    }

    /**
     * As in openInterstitial, the cached ad is removed before the host check, so it is never shown
     * by a later open.
     */
    public void openVideoInterstitial(final AdRequest request, final AdHost host) {
        final VideoInterstitialAd videoInterstitial = this.videoInterstitialAds.get(request.getRequestId());
        this.videoInterstitialAds.remove(request.getRequestId());
        if (videoInterstitial != null) {
            videoInterstitial.setPostionName(request.getPosition());
        }

        if (host == null || host.getActivity() == null) {
            final String msg = com.zc.dc.ORIM.O0000(new byte[]{}, 121);
            Logger.e(msg, com.zc.dc.ORIM.O0000(new byte[]{}, 24));
            request.notifyShowFailed("", com.zc.dc.ORIM.O0000(new byte[]{}, 231));
            return;
        }

        if (videoInterstitial != null) {

            videoInterstitial.showInterstitial(new VideoInterstitialAd.ShowListener() {
                @Override
                public void onAdShow() {
                    Logger.e(ORIM.O0000(new byte[]{}, 28), com.zc.dc.ORIM.O0000(new byte[]{}, 198));
                    request.notifyImpression();
                }

                @Override
                public void onAdError() {
                    Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 134),
                            com.zc.dc.ORIM.O0000(new byte[]{}, 151));
                    // An SDK error reports both a show failure and closed, unlike
                    // openInterstitial's error path, which reports no close.
                    request.notifyShowFailed(ORIM.O0000(new byte[]{}, 180), ORIM.O0000(new byte[]{}, 14));
                    request.notifyClosed();
                }

                @Override
                public void onAdClose() {
                    Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 128),
                            com.zc.dc.ORIM.O0000(new byte[]{}, 84));
                    // Shown is reported only at close, after the impression from onAdShow.
                    request.notifyShown();
                    request.notifyClosed();
                }

                @Override
                public void onAdClicked() {
                    Logger.e(ORIM.O0000(new byte[]{}, 192), ORIM.O0000(new byte[]{}, 115));
                    request.notifyClicked();
                }
            });

        } else {
            request.notifyShowFailed("", ORIM.O0000(new byte[]{}, 168));
        }
    }

    /**
     * Keeps the owning manager, the request and its NativeLikeData, so the nested register and
     * click handlers can reach them after loading.
     */
    public class NativeLoadHandler2 implements AdLoader.NativeLoadCallback {
        final AdSlotManager owner;
        final AdRequest request;
        final NativeLikeData likeData;

        public NativeLoadHandler2(AdSlotManager owner, AdRequest request, NativeLikeData likeData) {
            this.owner = owner;
            this.request = request;
            this.likeData = likeData;
        }

        /**
         * Failure is only logged; the request gets no notification on this path.
         */
        @Override
        public void loadFailed(String message) {
            final String msg = com.zc.dc.ORIM.O0000(new byte[]{}, 86);
            Logger.d(msg, ORIM.O0000(new byte[]{}, 138) + message);
        }

        @Override
        public void loadSuccess(List<ApkInfo> list) {
            // Ready is reported before the list is checked, so an empty list or a null first entry
            // still marks the request ready but attaches no native ad.
            request.notifyReady();
            if (list.size() > 0 && list.get(0) != null) {
                Logger.e(ORIM.O0000(new byte[]{}, 98), ORIM.O0000(new byte[]{}, 153));
                // Only the first ApkInfo is used; any later entries are ignored.
                final ApkInfo apk = list.get(0);
                final NativeAdInfo native_ = new NativeAdInfo(OverlayAdManager.getManager().getApplication(), this.request);
                native_.setData(apk);
                native_.setIconUrl(apk.getIconUrl());
                native_.setLogoBitmap(apk.getLogo());
                native_.setTitle(apk.getTittle());
                native_.setDesc(apk.getDesc());
                native_.setButtonText(apk.getButtonDesc());
                // Default render type, replaced below when the app carries a media view.
                native_.setRenderType(com.zc.dc.ORIM.O0000(new byte[]{}, 138));

                if (apk.getMediaView() != null) {
                    Logger.e(ORIM.O0000(new byte[]{}, 252), com.zc.dc.ORIM.O0000(new byte[]{}, 12));
                    native_.setRenderType(ORIM.O0000(new byte[]{}, 226));
                    // Each video event is forwarded to the media listener set on the NativeAdInfo,
                    // if there is one. Load and play failures pass code 0 with the SDK's message.
                    apk.setVideoListener(new AdLoader.VideoEventListener() {
                        @Override
                        public void onVideoLoadFailed(String message) {
                            final String msg = ORIM.O0000(new byte[]{}, 110);
                            Logger.e(msg, com.zc.dc.ORIM.O0000(new byte[]{}, 180) + message);
                            if (native_.getMediaListener() != null) {
                                native_.getMediaListener().onFailed(0, message);
                            }
                        }

                        @Override
                        public void onVideoLoaded() {
                            final String msg = com.zc.dc.ORIM.O0000(new byte[]{}, 122);
                            Logger.e(msg, ORIM.O0000(new byte[]{}, 13));
                            if (native_.getMediaListener() != null) {
                                native_.getMediaListener().onVideoLoad();
                            }
                        }

                        @Override
                        public void onVideoPause() {
                            if (native_.getMediaListener() != null) {
                                native_.getMediaListener().onVideoAdPaused();
                            }
                        }

                        @Override
                        public void onVideoPlayError(String error) {
                            final String msg = ORIM.O0000(new byte[]{}, 233);
                            Logger.e(msg, ORIM.O0000(new byte[]{}, 113) + error);
                            if (native_.getMediaListener() != null) {
                                native_.getMediaListener().onFailed(0, error);
                            }
                        }

                        @Override
                        public void onVideoPlayFinish() {
                            final String msg = com.zc.dc.ORIM.O0000(new byte[]{}, 247);
                            Logger.e(msg, ORIM.O0000(new byte[]{}, 21));
                            if (native_.getMediaListener() != null) {
                                native_.getMediaListener().onVideoAdComplete();
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            final String msg = ORIM.O0000(new byte[]{}, 236);
                            Logger.e(msg, ORIM.O0000(new byte[]{}, 250));
                            if (native_.getMediaListener() != null) {
                                native_.getMediaListener().onVideoAdStartPlay();
                            }
                        }
                    });
                    native_.setMediaView(apk.getMediaView());
                }

                // Images, the register handler and the download bridge are wired for every app,
                // with or without video.
                native_.addImages(apk.getImgList());
                native_.setRegisterListener(new NativeRegisterHandler(this, apk));
                // Progress, finish and failure reach the NativeAdInfo download listener when one
                // is set; start is only logged and installed does nothing. On failure the url, not
                // failMessage, is passed as the message.
                apk.setDownLoadListener(new AdLoader.DownloadCallback() {
                    @Override
                    public void onDownloading(int percent, String url) {
                        if (native_.getDownloadListener() != null) {
                            native_.getDownloadListener().onProgress(percent);
                        }
                    }

                    @Override
                    public void onDownloadStart(String url) {
                        final String msg = com.zc.dc.ORIM.O0000(new byte[]{}, 61);
                        Logger.e(msg, com.zc.dc.ORIM.O0000(new byte[]{}, 178));
                    }

                    @Override
                    public void onDownloadFinish(String url) {
                        final String msg = ORIM.O0000(new byte[]{}, 109);
                        Logger.e(msg, ORIM.O0000(new byte[]{}, 172));
                        if (native_.getDownloadListener() != null) {
                            native_.getDownloadListener().onFinished();
                        }
                    }

                    @Override
                    public void onDownloadFailed(String url, String failMessage) {
                        final String msg = com.zc.dc.ORIM.O0000(new byte[]{}, 84);
                        Logger.e(msg, ORIM.O0000(new byte[]{}, 71) + url);
                        if (native_.getDownloadListener() != null) {
                            native_.getDownloadListener().onFailed(0, url);
                        }
                    }

                    @Override
                    public void onInstalled(String apkName, String date) {
                    }
                });

                // Closing the native ad destroys the SDK ad with false, but only when the app has
                // a non-empty title.
                request.setCloseListener(new AdRequest.NativeCloseCallback() {
                    @Override
                    public void nativeClose(){
                        String desc = apk.getTittle();
                        String msg = ORIM.O0000(new byte[]{}, 170) + desc;
                        Logger.e(ORIM.O0000(new byte[]{}, 195), msg);
                        if (!TextUtils.isEmpty(apk.getTittle())){
                            apk.destroyAd(false);
                        }
                    }
                });

                // Attached last, after every listener is wired, so whoever reads it from the
                // request gets a fully set up NativeAdInfo.
                request.setNativeAd(native_);

                Logger.e(com.zc.dc.ORIM.O0000(new byte[]{}, 134),
                        com.zc.dc.ORIM.O0000(new byte[]{}, 68));
            }

        }

        /**
         * Bridges NativeAdInfo's register call to ApkInfo.registerView. The container and the
         * given view list go to the SDK, and click and show events come back through
         * NativeClickHandler.
         */
        public class NativeRegisterHandler implements AdData.AdRegisterCallback2 {
            final NativeLoadHandler2 loadHandler;
            final ApkInfo apkInfo;

            public NativeRegisterHandler(NativeLoadHandler2 loadHandler, ApkInfo apkInfo) {
                this.loadHandler = loadHandler;
                this.apkInfo = apkInfo;
            }

            @Override
            public void registerAd(final ViewGroup container, List<View> set, final FrameLayout.LayoutParams lp) {
                this.apkInfo.registerView(container, set, new NativeClickHandler(this));
            }


            /**
             * Turns SDK click and show events into request notifications, reaching the request,
             * the app and the owner through the register and load handlers.
             */
            public class NativeClickHandler implements AdLoader.ClickCallback {
                final NativeRegisterHandler registerHandler;

                public NativeClickHandler(NativeRegisterHandler registerHandler) {
                    this.registerHandler = registerHandler;
                }

                @Override
                public void onError() {
                    final String msg = com.zc.dc.ORIM.O0000(new byte[]{}, 188);
                    Logger.e(msg, com.zc.dc.ORIM.O0000(new byte[]{}, 151));
                }

                @Override
                public void onClick() {
                    Logger.e(ORIM.O0000(new byte[]{}, 26), com.zc.dc.ORIM.O0000(new byte[]{}, 197));
                    this.registerHandler.loadHandler.request.notifyClicked();
                    // The dialog opens only when the request's render type matches and the app
                    // type is 1. It reuses the NativeLikeData loaded along with the ad.
                    if (this.registerHandler.loadHandler.request.getRenderType().equals(com.zc.dc.ORIM.O0000(new byte[]{}, 128)) && this.registerHandler.apkInfo.getType() == 1) {
                        this.registerHandler.loadHandler.owner.showDialog(this.registerHandler.apkInfo, registerHandler.loadHandler.likeData);
                    }
                }

                @Override
                public void onShow() {
                    final String msg = com.zc.dc.ORIM.O0000(new byte[]{}, 128);
                    Logger.e(msg, com.zc.dc.ORIM.O0000(new byte[]{}, 170));
                    this.registerHandler.loadHandler.request.notifyImpression();
                    // For video apps, the MediaView is stored on the owning manager, then prepared
                    // and muted when the ad shows.
                    if (this.registerHandler.apkInfo.getMediaView() != null) {
                        this.registerHandler.loadHandler.owner.mediaView = this.registerHandler.apkInfo.getMediaView();
                        this.registerHandler.apkInfo.getMediaView().prepare();
                        this.registerHandler.apkInfo.getMediaView().setVoiceOpen(false);
                    }

                }
            }


        }
    }

    /**
     * The dialog is built once, against the activity ActivityHolder holds at that moment, and then
     * reused. The dismiss listener is replaced on every call, so it resets the NativeLikeData
     * passed in most recently.
     */
    public void showDialog(final ApkInfo apk, final NativeLikeData likeData) {
        if (iconDialog == null) {
            iconDialog = new MiniVideoDialog(ActivityHolder.getInstance().getActivity(), R.style.fhr);
        }
        iconDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                likeData.setLoadLike(false);
                // Clears the AdManager flag that showDialog sets after showing.
                AdManager.getInstance().setIconDialog(false);
            }
        });
        iconDialog.show();
        // Data is set after show, and the AdManager flag is set last, so it stays true from each
        // showDialog call until the dialog is dismissed.
        iconDialog.setData(apk, likeData.getLikeDataList(), false);
        AdManager.getInstance().setIconDialog(true);
    }
}
