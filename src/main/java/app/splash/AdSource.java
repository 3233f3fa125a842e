package app.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quaneto.adapter.HeadlineAdapter;
import com.zc.dc.ORIM;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import ads.util.ConfigUtil;
import app.ads.sdk.ActivityHolder;
import app.asset.loader.AdSizeHelper;
import app.asset.loader.AppLog2;
import app.asset.loader.IntPair;
import com.zc.dc.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSource extends EmptyHolder {

    public SparseArray<TTFullScreenVideoAd> adCache = new SparseArray<>();

    public int imageWidth;
    public int imageHeight;
    public String primeRit;
    public int retryCount;

    public void loadAdSize(Activity activity) {
        IntPair size = AdSizeHelper.computeSize(OverlayAdManager.getManager().getApplication());
        this.imageWidth = size.getSecond();
        this.imageHeight = size.getFirst();
    }

    @Override
    public void requestAd(final AdRequest request) {
        loadAdSize(ActivityHolder.getInstance().getActivity());
        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 60) + request.getRequestId());
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setUserID(StringDecoder.decode(new byte[]{}, 121))
                .setMediaExtra(StringDecoder.decode(new byte[]{}, 184))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(2);

        String config = request.getConfig(ORIM.decrypt(new byte[]{}, 137));
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject offerJson = new JSONObject(config);
                int t = offerJson.getInt(StringDecoder.decode(new byte[]{}, 202));

                int recallLimit = 0;
                try {
                    recallLimit = offerJson.getInt(StringDecoder.decode(new byte[]{}, 5));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (t == 1) {
                    if (primeRit == null) {
                        primeRit = request.getCodeId();
                    }

                    // Count retries up to the limit, then load with the prime code id and load sequence
                    if (recallLimit != 0 && request.isBidding() && this.retryCount + 1 < recallLimit) {
                        this.retryCount++;
                    } else {
                        if (request.isBidding()) {
                            AppLog2.debugText(HeadlineAdapter.TAG,
                                    request.getLogPrefix() + StringDecoder.decode(new byte[]{}, 40) + recallLimit);
                        }
                        builder.setPrimeRit(primeRit);
                        builder.setAdloadSeq(Integer.valueOf(request.getConfig(StringDecoder.decode(new byte[]{}, 94))));
                        AppLog2.debugText(HeadlineAdapter.TAG,
                                StringDecoder.decode(new byte[]{}, 112) + primeRit
                                + StringDecoder.decode(new byte[]{}, 178)
                                + request.getConfig(ORIM.decrypt(new byte[]{}, 41)));
                        this.retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdSlot ad = builder.build();
        TTAdSdk.getAdManager()
                .createAdNative(OverlayAdManager.getManager().getApplication())
                .loadFullScreenVideoAd(ad,
                        new TTAdNative.FullScreenVideoAdListener() {
                            @Override
                            public void onError(int i, String s) {
                                AppLog2.debugMessage(HeadlineAdapter.TAG,
                                        StringDecoder.decode(new byte[]{}, 18) + i + ORIM.decrypt(new byte[]{}, 192) + s);
                                request.reportError(String.valueOf(i), s);
                            }

                            @Override
                            public void onFullScreenVideoCached() {
                                // no-op
                            }

                            @Override
                            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                AppLog2.debugMessage(HeadlineAdapter.TAG,
                                        StringDecoder.decode(new byte[]{}, 155)
                                        + (Integer) ttFullScreenVideoAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 165)));
                                AdSource.this.adCache.put(request.getRequestId(), ttFullScreenVideoAd);

                                if (!request.isBidding()) {
                                    request.notifyReady();
                                    return;
                                }

                                if (ttFullScreenVideoAd == null) {
                                    request.reportError("", ORIM.decrypt(new byte[]{}, 215));
                                    return;
                                }

                                request.registerBiddingCallback(new AdRequest.BiddingCallback() {
                                    @Override
                                    public void onWin() {
                                        AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 167));
                                        request.notifyReady();
                                    }

                                    @Override
                                    public void onFail() {
                                        AppLog2.debugTagged(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 45));
                                        if (AdSource.this.adCache.get(request.getRequestId()) != null) {
                                            AdSource.this.adCache.get(request.getRequestId())
                                                    .loss((double) ConfigUtil.randomIncrease((Integer)
                                                                    AdSource.this.adCache.get(request.getRequestId())
                                                                            .getMediaExtraInfo()
                                                                            .get(ORIM.decrypt(new byte[]{}, 146))),
                                                            ORIM.decrypt(new byte[]{}, 148),
                                                            null);
                                        }
                                        AdSource.this.adCache.remove(request.getRequestId());
                                    }
                                });

                                if (ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 95)) != null) {
                                    request.setPrice((Integer) ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 43)));
                                } else {
                                    request.reportError("", ORIM.decrypt(new byte[]{}, 96));
                                }
                            }

                            @Override
                            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                if (ttFullScreenVideoAd != null && ttFullScreenVideoAd.getMediaExtraInfo() != null) {
                                    if (!TextUtils.isEmpty((String)ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 238)))) {
                                        String e = (String)ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 162));
                                        request.putExtra(ORIM.decrypt(new byte[]{}, 134), e);
                                    }
                                }
                                request.onAdLoaded();
                                if (request.isBidding()) {
                                    Inspent.tjEvent(request,"" + ttFullScreenVideoAd.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 148)));
                                } else {
                                    Inspent.tjEvent(request,"" + request.getEcpm());
                                }
                            }
                        });
    }

    @Override
    public void closeAd(AdRequest request) {
        this.adCache.remove(request.getRequestId());
        ActivityHolder.getInstance().getActivity().finish();
    }

    @Override
    public void showAd(final AdRequest request, AdHost adHost) {
        TTFullScreenVideoAd ad = adCache.get(request.getRequestId());

        if (request.isBidding() && ad != null) {
            ad.win((double) ConfigUtil.randomDecrease((Integer)
                    ad.getMediaExtraInfo().get(ORIM.decrypt(new byte[]{}, 155))));
        }

        if (ad == null) {
            AppLog2.debugTagged(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 142));
            return;
        }

        if (adHost == null || adHost.getActivity() == null) {
            AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 213));
            return;
        }

        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClose() {
                AppLog2.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 33));
                request.onClosed();
                AdSource.this.adCache.remove(request.getRequestId());
                request.onDismissed();
            }

            @Override
            public void onAdVideoBarClick() {
                Toast.makeText(OverlayAdManager.getManager().getApplication(),
                        StringDecoder.decode(new byte[]{}, 38), Toast.LENGTH_SHORT).show();
                request.onClick();
            }

            @Override
            public void onAdShow() {
                request.onShown();
                Inspent.tjShowEvent(request);
            }

            @Override
            public void onSkippedVideo() {
                AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 154));
            }

            @Override
            public void onVideoComplete() {
                AppLog2.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 219));
            }
        });

        ad.showFullScreenVideoAd(ActivityHolder.getInstance().getActivity());
    }

    @Override
    public void discardAd(AdRequest request) {
        if (request.isBidding()) {
            if (this.adCache.get(request.getRequestId()) != null) {
                this.adCache.get(request.getRequestId())
                        .loss((double) ConfigUtil.randomIncrease((Integer)
                                        this.adCache.get(request.getRequestId())
                                                .getMediaExtraInfo()
                                                .get(ORIM.decrypt(new byte[]{}, 86))),
                                ORIM.decrypt(new byte[]{}, 232),
                                null);
            }
        }
        this.adCache.remove(request.getRequestId());
    }
}
