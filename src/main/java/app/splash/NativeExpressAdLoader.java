/*
 * A Pangle native express loader. loadAd refreshes the load limit and builds a one-ad preload
 * slot. When JSON in one of the request's extras has an auction switch of 1, bidding loads are
 * grouped, and only the load that completes a group carries the prime slot id and load sequence;
 * every load carries them when the group size is 0. loadAd then sets the accepted width and hands
 * the load to ExpressLoadListener. releaseAd reports a loss for a cached bidding ad and drops it
 * from adCache, and bindDislike closes the ad once the user picks a dislike reason. primeRit and
 * loadCount persist across loads on one instance.
 */
package app.splash;

import android.app.Application;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quaneto.adapter.HeadlineAdapter;
import com.zc.dc.ORIM;

import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import ads.util.AdWidthHelper;
import ads.util.ConfigUtil;
import app.ads.sdk.ActivityHolder;
import app.asset.loader.AdSizeHelper;
import app.asset.loader.AppLog2;
import app.asset.loader.IntPair;
import com.zc.dc.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeExpressAdLoader extends EmptyHolder {

    /**
     * The code id of the first request seen with the auction switch on. It is never reset, so
     * every later grouped load carries that same slot id.
     */
    public String primeRit;
    /**
     * Counts bidding loads since the prime slot was last attached.
     */
    public int loadCount;
    /**
     * Set by initLoadLimit to the smaller of the limit pair's two values.
     */
    public int maxLoadCount;

    /**
     * Ads by request id; releaseAd reads them and removes them.
     */
    public SparseArray<TTNativeExpressAd> adCache = new SparseArray<>();

    public void initLoadLimit() {
        Application application = OverlayAdManager.getManager().getApplication();
        IntPair info = AdSizeHelper.getLoadLimit(application);
        maxLoadCount = info.getSecond();
        int limit = info.getFirst();
        // The second value is capped by the first. For example, a pair of (3, 5) gives 3, and (5,
        // 3) also gives 3.
        if (maxLoadCount > limit) {
            maxLoadCount = limit;
        }
    }

    @Override
    public void loadAd(@NonNull final AdRequest request) {
        // Runs on every load, so a changed limit applies from the next request.
        initLoadLimit();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId()) //广告位id
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setAdCount(1);
        String ad_json = request.getExtra(StringDecoder.decode(new byte[]{}, 0));
        // A missing or empty extra skips the whole auction block; the load still goes ahead.
        if (!TextUtils.isEmpty(ad_json)) {
            try {
                JSONObject testObject = new JSONObject(ad_json);
                // A missing switch key throws into the outer catch. That skips only the auction
                // settings, and the width and load steps below still run.
                int auction_switch = testObject.getInt(StringDecoder.decode(new byte[]{}, 70));
                int batch_auction_num = 0;
                try {
                    // The group size is optional. When it is absent it stays 0, which attaches the
                    // prime slot on every load.
                    batch_auction_num = testObject.getInt(ORIM.decrypt(new byte[]{}, 208));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (auction_switch == 1) {
                    if (primeRit == null) {
                        primeRit = request.getCodeId();
                    }
                    // Bidding loads are counted; once the count is reached the prime slot and sequence are attached
                    if (batch_auction_num == 0 || !request.isBidding() || ++loadCount >= batch_auction_num) {
                        if (request.isBidding()) {
                            AppLog2.debugText(HeadlineAdapter.TAG, request.getAdName() + StringDecoder.decode(new byte[]{}, 68) + batch_auction_num);
                        }
                        builder.setPrimeRit(primeRit);
                        // A missing or non-numeric sequence extra throws NumberFormatException.
                        // The JSONException catch does not handle it, so it leaves loadAd.
                        int adloadSeq = Integer.valueOf(request.getExtra(ORIM.decrypt(new byte[]{}, 220)));
                        builder.setAdloadSeq(adloadSeq);
                        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 74) + primeRit + ORIM.decrypt(new byte[]{}, 202) + request.getExtra(StringDecoder.decode(new byte[]{}, 207)));
                        // Reset after attaching, so counting for the next group starts from zero.
                        loadCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String width_string = request.getParams().get(StringDecoder.decode(new byte[]{}, 227));
        // The width param must be a number; a missing or non-numeric value throws
        // NumberFormatException here.
        int width_int = Integer.valueOf(width_string);
        // A width of 0 falls back to AdWidthHelper.loadWidth, and the accepted height is always 0.
        builder.setExpressViewAcceptedSize(width_int == 0 ? AdWidthHelper.loadWidth() : width_int, 0);

        AdSlot adSlot = builder.build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getManager().getApplication());

        // Load results go to ExpressLoadListener, which receives this loader and the request.
        adNative.loadNativeExpressAd(adSlot, new ExpressLoadListener(this,request));
    }

    public void releaseAd(@NonNull AdRequest request) {
        // Only bidding requests with a cached ad report a loss; other requests just have any entry
        // removed.
        if (request.isBidding() && adCache.get(request.getRequestId()) != null) {
            // The price passed to loss is ConfigUtil.randomIncrease applied to an Integer read
            // from the ad's media extra info.
            adCache.get(request.getRequestId()).loss(ConfigUtil.randomIncrease((Integer) adCache.get(request.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 9))), ORIM.decrypt(new byte[]{}, 49), null);
        }
        // Removal runs for every request, bidding or not, so a released request leaves no entry in
        // adCache.
        adCache.remove(request.getRequestId());
    }

    public void onLoadFail(@NonNull AdRequest request) {
        // Logs the failure, then closes the request, so a failed load ends the same way as a user
        // close.
        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 210));
        request.onAdClose();
    }

    public final void bindDislike(@NonNull TTNativeExpressAd ad, @NonNull ViewGroup container, @NonNull final AdRequest request) {
        // The dislike dialog is tied to whichever activity ActivityHolder reports when binding
        // happens.
        ad.setDislikeCallback(ActivityHolder.getInstance().getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                if (request.getAdType().equals(ORIM.decrypt(new byte[]{}, 210))) {
                    request.dismiss();
                }
                String message = StringDecoder.decode(new byte[]{}, 202) + request.getAdKey();
                AppLog2.debugText(StringDecoder.decode(new byte[]{}, 203), message);
                OverlayAdManager manager = OverlayAdManager.getManager();
                manager.hideAd(request.getAdContainer());
                request.onAdClose();
            }

            // Cancelling the dislike dialog does nothing, so the ad stays shown.
            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {
                // Logs the activity that the dislike dialog appears over.
                AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 205) + ActivityHolder.getInstance().getActivity());
            }
        });
    }
}
