/*
 * Loads banner ads and shows them in a host screen, keeping one UnifiedBannerView and one wrapping
 * FrameLayout per request, both keyed by the request id. A plain request reports loaded at once
 * from refreshAd, and showAdIn then loads and attaches its banner. A bidding request loads in
 * refreshAd, submits the banner's ECPM from the receive callback, and later has its loaded view
 * attached by showAdIn. The SDK listener turns load, exposure, click, close and failure events
 * into calls on the AdRequest, and close or removeAd destroys the view and drops both map entries.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.pineapple.weather.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zc.dc.ORIM;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import app.asset.loader.AppLog2;
import app.ui.toast.DensityUtil;
import app.ui.toast.ViewUtils;
import app.links.config.WeatherCardManager;
import com.zc.dc.StringDecoder;

public class BannerAdManager extends AdBidNotifier {

    /**
     * Banner created by the latest loadBanner call; the listener callbacks read this field.
     */
    private UnifiedBannerView bannerView;

    /**
     * Wrapping containers added to hosts by showAdIn, keyed by request id so removeAd can detach
     * them.
     */
    private final SparseArray<FrameLayout> containerViews = new SparseArray<>();

    /**
     * Banner views keyed by request id, added before loadAD and removed in removeAd.
     */
    private final SparseArray<UnifiedBannerView> bannerViews = new SparseArray<>();

    /**
     * create layoutParams
     */
    private LayoutParams createLayoutParams(Activity activity) {

        // The banner width follows the screen width in pixels and its height keeps a 6.4:1 ratio,
        // e.g. 1080 px gives 1080 x 169 (168.75 rounded).
        final Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);

        LayoutParams layoutParams;

        // With no weather pages the banner is half size in both directions, e.g. 1080 px wide
        // gives 540 x 84 (84.375 rounded).
        if (WeatherCardManager.getInstance().getPageCount() == 0) {

            layoutParams = new LayoutParams(point.x / 2, Math.round(point.x / 6.4f / 2f));
        } else {

            layoutParams = new LayoutParams(point.x, Math.round(point.x / 6.4f));
        }


        layoutParams.gravity = Gravity.CENTER;

        return layoutParams;
    }

    /**
     * load banner
     */
    private void loadBanner(final AdRequest request) {

        bannerView = new UnifiedBannerView(OverlayAdManager.getManager().getCurrentActivity(), request.getPosId(), new UnifiedBannerADListener() {

            @Override
            public void onADReceive() {

                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 154), StringDecoder.decrypt(new byte[]{}, 44));

                String contentInfoUrl = bannerView.getApkInfoUrl();

                // Only a non-empty value in the extra info map is copied into the request's
                // extras, and for a plain request an event record is then added with the request's
                // own price.
                if (bannerView != null && bannerView.getExtraInfo() != null
                        && !TextUtils.isEmpty((String) bannerView.getExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 3)))) {

                    request.putExtra(ORIM.decrypt(new byte[]{}, 238),
                            (String) bannerView.getExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 144)));
                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 57), ORIM.decrypt(new byte[]{}, 56) + contentInfoUrl);

                    if (!request.isBidding()) {
                        EventReporter.addRecord(request, contentInfoUrl, request.getPrice() + "");
                    }
                }

                // Bidding: the view stored under this request id supplies the ECPM, and a missing
                // view or an ECPM of -1 ends the bid as failed.
                if (request.isBidding()) {

                    final UnifiedBannerView loser = bannerViews.get(request.getId());

                    if (loser == null) {

                        request.onBidFailed("", StringDecoder.decrypt(new byte[]{}, 40));
                    } else {

                        EventReporter.addRecord(request, contentInfoUrl, loser.getECPM() + "");

                        // The callback is installed before the price is submitted; a win reports
                        // the request loaded, and a loss hands the banner map to reportLoss.
                        request.setBiddingCallback(new AdRequest.BiddingCallback() {
                            @Override
                            public void onWin() {
                                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 237), StringDecoder.decrypt(new byte[]{}, 138));
                                request.onLoaded();
                            }

                            @Override
                            public void onFail() {
                                AppLog2.debugTagged(StringDecoder.decrypt(new byte[]{}, 5), StringDecoder.decrypt(new byte[]{}, 114));
                                reportLoss(bannerViews, request);
                            }
                        });
                        if (loser.getECPM() != -1) {

                            int price = loser.getECPM();
                            request.onBidPrice(price);
                        } else {
                            request.onBidFailed("", ORIM.decrypt(new byte[]{}, 163));
                        }
                    }
                }
            }

            @Override
            public void onADExposure() {

                String message = ORIM.decrypt(new byte[]{}, 73) + request.getId();
                AppLog2.debugTagged(StringDecoder.decrypt(new byte[]{}, 37), message);

                // Exposure is reported before the buffered event records are flushed, and shown
                // comes last.
                request.onExposure();

                EventReporter.flushRecords(request);

                request.onShown();

            }

            @Override
            public void onADClosed() {

                AppLog2.debugTagged(StringDecoder.decrypt(new byte[]{}, 43), ORIM.decrypt(new byte[]{}, 83));
                removeAd(request);
            }

            @Override
            public void onADClicked() {

                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 25), StringDecoder.decrypt(new byte[]{}, 106));
                request.onClick();

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onNoAD(AdError error) {

                // Failures go to onLoadFailed for a plain request and to onBidFailed for a bidding
                // one, both with the error code as a string.
                if (!request.isBidding()) {

                    String errorInfo = ORIM.decrypt(new byte[]{}, 35) + error.getErrorCode() + StringDecoder.decrypt(new byte[]{}, 207) + error.getErrorMsg();
                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 98), errorInfo);
                    request.onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());

                } else {

                    String errorInfo = ORIM.decrypt(new byte[]{}, 70) + request.getName() + error.getErrorCode() + ORIM.decrypt(new byte[]{}, 202) + error.getErrorMsg();
                    AppLog2.debugTagged(StringDecoder.decrypt(new byte[]{}, 225), errorInfo);
                    request.onBidFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }

            }
        });

        // Stored before loadAD so the receive callback can find it by request id.
        bannerViews.put(request.getId(), bannerView);

        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    public void showAd(AdRequest request) {
        reportLoss(bannerViews, request);
    }

    public void showAdIn(final AdRequest request, AdHost adHost) {

        // Without a host activity there is nowhere to attach, so the request is failed and nothing
        // is loaded or stored.
        if (adHost == null || adHost.getActivity() == null) {

            request.onLoadFailed("", StringDecoder.decrypt(new byte[]{}, 235));
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 68), ORIM.decrypt(new byte[]{}, 54));
            return;
        }

        // A plain request loads only now; a bidding request was already loaded by refreshAd, so
        // only the win is reported.
        if (!request.isBidding()) {

            loadBanner(request);

        } else {

            reportWin(bannerViews, request);
        }

        FrameLayout adContainer = new FrameLayout(adHost.getActivity());
        adContainer.setBackgroundColor(Color.WHITE);
        adContainer.setId(R.id.zxo);
        // The banner is centred in a white container and sized by createLayoutParams; the
        // container is attached under a fixed key and recorded for removeAd.
        adContainer.addView(bannerViews.get(request.getId()), createLayoutParams(adHost.getActivity()));

        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(OverlayAdManager.getManager().getApplication(), 50f));
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        adHost.attachView(adContainer, ORIM.decrypt(new byte[]{}, 51));
        containerViews.put(request.getId(), adContainer);
    }

    public void removeAd(AdRequest request) {

        ViewUtils.removeView(containerViews.get(request.getId()));
        containerViews.remove(request.getId());

        // A missing banner is skipped; the view is destroyed before its entry is dropped, and
        // onRemoved is sent last.
        if (bannerViews.get(request.getId()) != null) {
            bannerViews.get(request.getId()).destroy();
        }
        bannerViews.remove(request.getId());

        request.onRemoved();
    }

    public void refreshAd(AdRequest request) {

        // Bidding requests load now so they can enter the auction; plain requests report loaded at
        // once and load when showAdIn runs.
        if (request.isBidding()) {
            loadBanner(request);
        } else {
            request.onLoaded();
        }
    }
}
