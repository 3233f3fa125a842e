/*
 * Shows one full-screen native ad from the com.qq.e SDK over the current activity. loadAd sets up
 * the SDK, lays an overlay over the activity, starts the circular countdown and requests one ad.
 * When the ad arrives, its image is fetched through BitmapCache, then showAd draws it, registers
 * the clickable views and forwards exposure and click events to adListener. The overlay ends
 * through finish, which is reached when the countdown runs out, when the countdown is tapped, or
 * on any load failure. Finish then hides the layer, and once rootView is null a late showAd does
 * nothing.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pineapple.weather.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.talromex.progress.CircleProgressView;
import com.talromex.progress.CircleProgressView.CountDownListener;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import ad.manager.AdRequest;
import ad.manager.AdRequest.AdCallbackType;
import ad.manager.OverlayAdManager;
import ads.resources.IdsGroupOne;
import ads.resources.LayoutRes2;
import app.asset.loader.AppLog2;
import app.imageloader.cache.BitmapCache;
import app.imageloader.cache.BitmapCache.LoadCallback;
import com.zc.dc.StringDecoder;
import app.ui.toast.ViewUtils;

public class NativeAdOverlay {
    private static NativeAdOverlay instance;
    private RelativeLayout adContainer;
    private AdRequest adListener = null;
    private CircleProgressView countdownView;
    /**
     * Set by the SDK exposure callback and cleared by a successful finish. A skip tap passes this
     * value to finish, so tapping before exposure is reported as an error rather than a
     * completion.
     */
    private boolean exposed = false;
    private ImageView primaryImage;
    private ImageView secondaryImage;
    private String unitId;
    /**
     * True from the start of loadAd until hide, whichever way the overlay ends.
     */
    public boolean loading = false;
    private LinearLayout rootView;
    /**
     * Taken from ViewUtils.isTablet in attachTo; it decides which of the two image views receives
     * the bitmap.
     */
    private boolean useSecondaryImage;

    // Every new instance becomes the shared one.
    public NativeAdOverlay() {
        instance = this;
    }

    /**
     * With z true the listener gets onAdFinished; with z false it gets onAdError with empty code
     * and message. Either way it then gets onAdClose. The layer is hidden even when no listener is
     * set.
     */
    private void finish(boolean z) {
        AdRequest adRequest = this.adListener;
        if (adRequest != null) {
            if (z) {
                adRequest.onAdFinished();
                this.exposed = false;
            } else {
                adRequest.onAdError("", "");
            }
            this.adListener.onAdClose();
        }
        hide();
    }

    /**
     * Must run before showAd or any countdown call, because it creates every view those methods
     * use.
     */
    private void attachTo(Activity activity) {
        this.useSecondaryImage = ViewUtils.isTablet(activity);
        this.rootView = (LinearLayout) activity.getLayoutInflater().inflate(LayoutRes2.nativeAdOverlay, null);
        // -1 is MATCH_PARENT in both directions, so the inflated layer covers the whole activity
        // content.
        activity.addContentView(this.rootView, new ViewGroup.LayoutParams(-1, -1));
        this.adContainer = (RelativeLayout) this.rootView.findViewById(IdsGroupOne.adContainer);
        this.countdownView = (CircleProgressView) this.rootView.findViewById(R.id.pqp);
        this.primaryImage = (ImageView) this.rootView.findViewById(R.id.jlc);
        this.secondaryImage = (ImageView) this.rootView.findViewById(R.id.fn4);
        // Running out the countdown counts as a normal completion, so onFinished ends with
        // finish(true).
        this.countdownView.setCountDownTimerListener(new CountDownListener() {
            @Override
            public void onReset() {
                AppLog2.debugTagged(StringDecoder.decrypt(new byte[0], 87), ORIM.decrypt(new byte[0], 100));
            }

            @Override
            public void onFinished() {
                AppLog2.debugTagged(StringDecoder.decrypt(new byte[0], 161), StringDecoder.decrypt(new byte[0], 210));
                NativeAdOverlay.this.finish(true);
            }
        });
        bindSkipListener();
    }

    /**
     * Tapping the countdown acts as a skip.
     */
    private void bindSkipListener() {
        this.countdownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NativeAdOverlay nativeAdOverlay = NativeAdOverlay.this;
                nativeAdOverlay.finish(nativeAdOverlay.exposed);
            }
        });
    }

    private void showAd(NativeUnifiedADData nativeUnifiedADData, Bitmap bitmap) {
        // The layer may already have been removed by hide, for example after a skip tap during the
        // image download. In that case the ad is not bound at all.
        if (this.rootView == null) {
            return;
        }
        // The countdown was already started in loadAd and is started again here, then raised above
        // the ad image.
        this.countdownView.startAnimation();
        this.countdownView.bringToFront();
        StringBuilder sb = new StringBuilder();
        sb.append(ORIM.decrypt(new byte[0], 153));
        sb.append(this.useSecondaryImage);
        AppLog2.debugText(StringDecoder.decrypt(new byte[0], 156), sb.toString());
        (this.useSecondaryImage ? this.secondaryImage : this.primaryImage).setImageBitmap(bitmap);
        // 4 is View.INVISIBLE, so adContainer keeps its layout space but is not drawn.
        this.adContainer.setVisibility(4);
        // These four views are handed to bindAdToView as the views the SDK treats as clickable.
        ArrayList arrayList = new ArrayList();
        NativeAdContainer nativeAdContainer = (NativeAdContainer) this.rootView.findViewById(R.id.a51);
        arrayList.add(nativeAdContainer);
        arrayList.add(this.secondaryImage);
        arrayList.add(this.primaryImage);
        arrayList.add((RelativeLayout) this.rootView.findViewById(R.id.ji1));
        AdRequest adRequest = this.adListener;
        if (adRequest != null) {
            // The listener hears onAdShow before the SDK binding and event listener are set up.
            adRequest.onAdShow();
        }
        nativeUnifiedADData.bindAdToView(OverlayAdManager.getManager().getCurrentActivity(), nativeAdContainer, null, arrayList);
        nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADStatusChanged() {
            }

            @Override
            public void onADError(AdError adError) {
                // SDK errors are only forwarded; they do not close the overlay.
                if (NativeAdOverlay.this.adListener != null) {
                    NativeAdOverlay.this.adListener.onAdError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADExposed() {
                // Recorded before the listener check so that a skip after exposure finishes as
                // success even without a listener.
                NativeAdOverlay.this.exposed = true;
                if (NativeAdOverlay.this.adListener != null) {
                    NativeAdOverlay.this.adListener.onAdExposure();
                } else {
                    AdRequest.reportCallbackError(ORIM.decrypt(new byte[0], 70), AdCallbackType.CALLBACK_CLICK, NativeAdOverlay.this.unitId);
                }
            }

            @Override
            public void onADClicked() {
                if (NativeAdOverlay.this.adListener != null) {
                    NativeAdOverlay.this.adListener.onAdClick();
                } else {
                    AdRequest.reportCallbackError(ORIM.decrypt(new byte[0], 56), AdCallbackType.CALLBACK_SHOW_FAIL, NativeAdOverlay.this.unitId);
                }
            }
        });
    }

    /**
     * Order matters: the SDK is initialised, the overlay is attached and unitId is stored before
     * the request is made. unitId is read later by the exposure and click error reports.
     */
    public void loadAd(final String posId, String appId, String extra) {
        this.loading = true;
        AppLog2.debugText(StringDecoder.decrypt(new byte[0], 110), ORIM.decrypt(new byte[0], 73));
        GdtSdkInitializer.initSdk(appId);
        attachTo(OverlayAdManager.getManager().getCurrentActivity());
        this.unitId = posId;
        new NativeUnifiedAD(OverlayAdManager.getManager().getApplication(), posId, new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                StringBuilder sb = new StringBuilder();
                sb.append(ORIM.decrypt(new byte[0], 93));
                sb.append(adError.getErrorCode());
                sb.append(StringDecoder.decrypt(new byte[0], 8));
                sb.append(adError.getErrorMsg());
                AppLog2.debugMessage(ORIM.decrypt(new byte[0], 227), sb.toString());
                if (NativeAdOverlay.this.adListener != null) {
                    NativeAdOverlay.this.adListener.onAdLoadFailed("" + adError.getErrorCode(), adError.getErrorMsg());
                } else {
                    AdRequest.reportCallbackError(ORIM.decrypt(new byte[0], 39), AdCallbackType.CALLBACK_LOAD, posId);
                }
                // After onAdLoadFailed, finish(false) also sends onAdError and onAdClose to the
                // same listener, then removes the layer.
                NativeAdOverlay.this.finish(false);
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                AppLog2.debugTagged(ORIM.decrypt(new byte[0], 5), StringDecoder.decrypt(new byte[0], 150));
                // A null list, an empty list or a null first entry is treated as a failed load.
                // Only the first ad in the list is ever used.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    NativeAdOverlay.this.finish(false);
                    return;
                }
                AdRequest.reportCallbackError(ORIM.decrypt(new byte[0], 171), AdCallbackType.CALLBACK_LOAD_FEED, posId);
                final NativeUnifiedADData nativeUnifiedADData = list.get(0);
                String imgUrl = nativeUnifiedADData.getImgUrl();
                // The image URL comes from getImgUrl when that is non-null, otherwise from the
                // first entry of getImgList. If that list is empty or its first entry is null, the
                // load ends with finish(false).
                if (imgUrl != null) {
                    imgUrl = nativeUnifiedADData.getImgUrl();
                } else if (nativeUnifiedADData.getImgList().size() <= 0 || nativeUnifiedADData.getImgList().get(0) == null) {
                    AppLog2.debugText(StringDecoder.decrypt(new byte[0], 255), ORIM.decrypt(new byte[0], 147));
                    NativeAdOverlay.this.finish(false);
                    return;
                } else {
                    imgUrl = nativeUnifiedADData.getImgList().get(0);
                }
                // The ad is shown only after its bitmap is loaded, so a failed image download ends
                // the overlay without showing anything.
                BitmapCache.instance().load(OverlayAdManager.getManager().getApplication(), imgUrl, new LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        AppLog2.debugText(ORIM.decrypt(new byte[0], 250), StringDecoder.decrypt(new byte[0], 247));
                        if (NativeAdOverlay.this.adListener != null) {
                            NativeAdOverlay.this.adListener.onAdReady();
                        } else {
                            AdRequest.reportCallbackError(ORIM.decrypt(new byte[0], 162), AdCallbackType.CALLBACK_SHOW, posId);
                        }
                        // onAdReady is sent first, then showAd runs, which sends onAdShow.
                        NativeAdOverlay.this.showAd(nativeUnifiedADData, bitmap);
                    }

                    @Override
                    public void onLoadFail(String url, String reason) {
                        AppLog2.debugMessage(StringDecoder.decrypt(new byte[0], 88), StringDecoder.decrypt(new byte[0], 117));
                        NativeAdOverlay.this.finish(false);
                    }
                });
            }
        }).loadData(1);
        // This runs right after loadData is called, so the countdown starts during the request,
        // before any ad has been drawn.
        this.countdownView.startAnimation();
        this.countdownView.bringToFront();
    }

    /**
     * Creates an instance lazily; the constructor itself stores it in the static field, so the
     * value returned is always the most recently constructed object.
     */
    public static NativeAdOverlay getInstnace() {
        if (instance == null) {
            new NativeAdOverlay();
        }
        return instance;
    }

    public void hide() {
        this.loading = false;
        ViewUtils.removeView(this.rootView);
        // Clearing rootView is what makes a later showAd return early.
        this.rootView = null;
    }
}
