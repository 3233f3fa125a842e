/*
 * Keeps three lookup tables that route ad lifecycle events to the caller that started each ad, and
 * passes loading, showing and ad-data queries on to AdManager, OverlayAdManager and NativeBridge.
 * Load callbacks are stored by the trimmed placement key after a load succeeds. Show listeners are
 * stored by request id, or by trimmed name through registerListenerByName. The event methods
 * (startAd, dismissAd, pauseAd, cancelAd, showAd, notifyCallback*) look up the matching receiver
 * for an AdRequest and forward to it, doing nothing when none is found. A listener must therefore
 * be registered, or showWithCallback must have run, before events for that request arrive.
 */
package app.ads.core.manager;

import android.text.TextUtils;

import app.ads.common.env.config.AppEnvironment;
import app.asset.loader.AppLog2;
import app.ads.common.util.singleton.SingletonBase;
import oooO0OO.oo00Oooo.O0000.nativead.AdData;
import com.zc.dc.StringDecoder;
import com.talromex.progress.NativeBridge;
import com.zc.dc.ORIM;

import java.util.HashMap;

/**
 * Process-wide singleton built through SingletonBase; the three maps are plain HashMaps shared by
 * every caller of getInstance.
 */
public class AdManager2 extends SingletonBase {

    /**
     * Per-show receiver, found by request id first and then by placement name; each method here is
     * reached through exactly one public event method of the manager.
     */
    public interface AdListener {
        void onAdError(ReportInfo reportInfo);

        void onAdClose(AdRequest req);

        void onAdReady(AdRequest req);

        void onAdPlay(AdRequest req);

        void onAdReward(AdRequest req);

        void onAdShowError(AdRequest req, ReportInfo reportInfo);
    }

    /**
     * Per-placement receiver, stored by a successful loadAd or loadAdWithSize or by
     * registerCallback, and later reached by notifyCallbackError, notifyCallbackClose and
     * cancelLoad.
     */
    public interface AdCallback {
        void onLoaded();
        void onFinish();
        void onError(ReportInfo info);
        void onShowError(AdRequest param, ReportInfo reportInfo);
        void onClose(AdRequest param);
    }

    /**
     * Keyed by the trimmed placement key, so a later load or register for the same key replaces
     * the earlier callback.
     */
    private final HashMap<String, AdCallback> callbacks = new HashMap<String, AdCallback>();
    private final HashMap<String, AdListener> listenersByName = new HashMap<String, AdListener>();
    private final HashMap<Integer, AdListener> listenersById = new HashMap<Integer, AdListener>();

    /**
     * Uses the request's placement id as given as the map key; a null request or an empty id
     * yields null, so the notify methods then do nothing.
     */
    private AdCallback findCallback(AdRequest adRequest) {
        if (adRequest == null || TextUtils.isEmpty(adRequest.getPlacementId())) {
            return null;
        }
        return callbacks.get(adRequest.getPlacementId());
    }

    // A listener registered for the request id wins over one registered for the placement.
    private AdListener findListener(AdRequest adRequest) {
        // If the id map contains the request id but maps it to null, null is returned and the
        // placement map is not consulted.
        AdListener listener = null;
        if (adRequest != null) {
            if (listenersById.size() > 0 && listenersById.containsKey(adRequest.getRequestId())) {
                listener = listenersById.get(adRequest.getRequestId());
            } else if (listenersByName.size() > 0 && !TextUtils.isEmpty(adRequest.getPlacementId())) {
                listener = listenersByName.get(adRequest.getPlacementId());
            }
        }
        return listener;
    }

    /**
     * Casts the shared instance that SingletonBase keeps for this class.
     */
    public static AdManager2 getInstance() {
        return (AdManager2) getInstance(AdManager2.class);
    }

    /**
     * Returns false without calling NativeBridge whenever the environment reports it is disabled.
     */
    public boolean canLoad(String str) {
        if (AppEnvironment.getInstance().isEnabled()) {
            return NativeBridge.isLoadable(str);
        }
        return false;
    }

    /**
     * Only forwards onAdReady to the listener; no map entry is removed here.
     */
    public void cancelAd(AdRequest adRequest) {
        AdListener findListener = findListener(adRequest);
        if (findListener != null) {
            findListener.onAdReady(adRequest);
        }
    }

    /**
     * Looks up the raw argument without trimming it, so it only matches when the caller passes the
     * same string the callback was stored under; the entry stays in the map after onFinish.
     */
    public void cancelLoad(String str) {
        AdCallback find = callbacks.get(str);
        if (find != null) {
            find.onFinish();
        }
    }

    /**
     * Passes the request to OverlayAdManager.refreshAd; a null request is ignored.
     */
    public void releaseAd(AdRequest adRequest) {
        if (adRequest != null) {
            OverlayAdManager.getManager().refreshAd(adRequest);
        }
    }

    public void dismissAd(AdRequest adRequest) {
        AppLog2.log(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 15) + listenersByName.size());
        AdListener findListener = findListener(adRequest);
        if (findListener != null) {
            AppLog2.log(ORIM.decode(new byte[]{}, 47), ORIM.decode(new byte[]{}, 230));
            // The reward fires before removal, so the listener still gets this event, but later
            // events for the same request id can only reach a name-registered listener.
            findListener.onAdReward(adRequest);
            removeListener(adRequest);
        }
    }

    public AdRequest getReadyParam(String str) {
        return AdManager.getInstance().getReadyParam(str);
    }

    public boolean isADReady(String str) {
        return AdManager.getInstance().isADReady(str);
    }

    /**
     * A key that trims to empty reports an error and then onFinish; otherwise the untrimmed string
     * goes to AdManager.loadAD, whose negative result is treated as a failure.
     */
    public void loadAd(String str, AdCallback adCallback) {
        String trimKey = NativeBridge.trimKey(str);
        AppLog2.log(StringDecoder.decode(new byte[]{}, 219), ORIM.decode(new byte[]{}, 44) + trimKey);
        if (TextUtils.isEmpty(trimKey)) {
            if (adCallback != null) {
                adCallback.onError(new ReportInfo(StringDecoder.decode(new byte[]{}, 43), ORIM.decode(new byte[]{}, 152), "", ""));
                adCallback.onFinish();
                return;
            }
            return;
        }
        // The original string, not trimKey, is passed to AdManager.
        int loadAD = AdManager.getInstance().loadAD(str);
        AppLog2.log(ORIM.decode(new byte[]{}, 104), ORIM.decode(new byte[]{}, 254) + loadAD);
        // Negative results are load error codes.
        if (loadAD < 0) {
            ReportInfo reportInfo;
            // Codes -1 to -5 each map to their own fixed report; any other negative value, for
            // example -7, becomes a report whose first field is the text "-7" and whose other
            // fields are empty.
            if (loadAD == -1) {
                reportInfo = new ReportInfo(ORIM.decode(new byte[]{}, 80), ORIM.decode(new byte[]{}, 197), "", "");
            } else if (loadAD == -2) {
                reportInfo = new ReportInfo(StringDecoder.decode(new byte[]{}, 203), ORIM.decode(new byte[]{}, 119), "", "");
            } else if (loadAD == -3) {
                reportInfo = new ReportInfo(StringDecoder.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 25), "", "");
            } else if (loadAD == -4) {
                reportInfo = new ReportInfo(StringDecoder.decode(new byte[]{}, 46), ORIM.decode(new byte[]{}, 121), "", "");
            } else if (loadAD == -5) {
                reportInfo = new ReportInfo(StringDecoder.decode(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 153), "", "");
            } else {
                reportInfo = new ReportInfo(loadAD + "", "", "", "");
            }
            AppLog2.log(StringDecoder.decode(new byte[]{}, 78), ORIM.decode(new byte[]{}, 131) + reportInfo.toJson());
            // Failures always end with onError followed by onFinish, and the callback is not
            // stored.
            if (adCallback != null) {
                adCallback.onError(reportInfo);
                adCallback.onFinish();
                return;
            }
            return;
        }
        // On success the callback is stored first and then told onLoaded at once, in the same
        // call; with a null callback nothing is stored.
        if (adCallback != null) {
            callbacks.put(trimKey, adCallback);
            adCallback.onLoaded();
        }
    }

    /**
     * Same flow as loadAd; the two ints are passed unchanged to AdManager.loadAD, and only the
     * report contents differ.
     */
    public void loadAdWithSize(String str, AdCallback adCallback, int i, int i2) {
        String trimKey = NativeBridge.trimKey(str);
        AppLog2.log(ORIM.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 171) + trimKey);
        if (TextUtils.isEmpty(trimKey)) {
            if (adCallback != null) {
                adCallback.onError(new ReportInfo(ORIM.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 51), "", ""));
                adCallback.onFinish();
                return;
            }
            return;
        }
        int loadAD = AdManager.getInstance().loadAD(str, i, i2);
        AppLog2.log(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 21) + loadAD);
        ReportInfo reportInfo;
        // Negative results are load error codes.
        if (loadAD < 0) {
            if (loadAD == -1) {
                reportInfo = new ReportInfo(ORIM.decode(new byte[]{}, 253), ORIM.decode(new byte[]{}, 148), "", "");
            } else if (loadAD == -2) {
                reportInfo = new ReportInfo(ORIM.decode(new byte[]{}, 78), ORIM.decode(new byte[]{}, 222), "", "");
            } else if (loadAD == -3) {
                reportInfo = new ReportInfo(StringDecoder.decode(new byte[]{}, 237), ORIM.decode(new byte[]{}, 137), "", "");
            } else if (loadAD == -4) {
                reportInfo = new ReportInfo(StringDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 233), "", "");
            } else if (loadAD == -5) {
                reportInfo = new ReportInfo(StringDecoder.decode(new byte[]{}, 114), ORIM.decode(new byte[]{}, 186), "", "");
            } else {
                reportInfo = new ReportInfo(loadAD + "", "", "", "");
            }
            AppLog2.log(ORIM.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 185) + reportInfo.toJson());
            if (adCallback != null) {
                adCallback.onError(reportInfo);
                adCallback.onFinish();
                return;
            }
            return;
        }
        if (adCallback != null) {
            callbacks.put(trimKey, adCallback);
            adCallback.onLoaded();
        }
    }

    public String normalizeKey(String str) {
        return NativeBridge.normalizeKey(str);
    }

    public void onTrack(String str) {
        if (AppEnvironment.getInstance().isEnabled()) {
            NativeBridge.trackEvent(str);
        }
    }

    public void pauseAd(AdRequest adRequest) {
        AdListener findListener = findListener(adRequest);
        if (findListener != null) {
            findListener.onAdClose(adRequest);
        }
    }

    /**
     * Runs the full loadAd path with no callback, so results are only logged.
     */
    public void preloadAd(String str) {
        loadAd(str, null);
    }

    /**
     * Forwards onAdPlay to the listener found by id or placement.
     */
    public void startAd(AdRequest adRequest) {
        AdListener findListener = findListener(adRequest);
        AppLog2.log(StringDecoder.decode(new byte[]{}, 172), ORIM.decode(new byte[]{}, 219));
        if (findListener != null) {
            AppLog2.log(StringDecoder.decode(new byte[]{}, 9), ORIM.decode(new byte[]{}, 79));
            findListener.onAdPlay(adRequest);
        }
    }

    /**
     * Despite the name, this only forwards a show error to the listener and does not show
     * anything.
     */
    public void showAd(AdRequest adRequest, ReportInfo reportInfo) {
        AdListener findListener = findListener(adRequest);
        if (findListener != null) {
            findListener.onAdShowError(adRequest, reportInfo);
        }
    }

    public void notifyCallbackError(AdRequest adRequest, ReportInfo reportInfo) {
        AdCallback findCallback = findCallback(adRequest);
        if (findCallback != null) {
            findCallback.onShowError(adRequest, reportInfo);
        }
    }

    public void notifyCallbackClose(AdRequest adRequest) {
        AdCallback findCallback = findCallback(adRequest);
        if (findCallback != null) {
            findCallback.onClose(adRequest);
        }
    }

    /**
     * Clears only the id-keyed listener; name-keyed listeners stay registered until they are
     * replaced.
     */
    private void removeListener(AdRequest adRequest) {
        if (adRequest != null && listenersById.size() > 0) {
            listenersById.remove(adRequest.getRequestId());
        }
    }

    /**
     * An empty trimmed key is ignored; a null callback is still stored for a non-empty key.
     */
    public void registerCallback(String str, AdCallback adCallback) {
        String trimKey = NativeBridge.trimKey(str);
        if (!TextUtils.isEmpty(trimKey)) {
            callbacks.put(trimKey, adCallback);
        }
    }

    /**
     * A later registration with the same request id replaces the earlier listener.
     */
    public void registerListener(AdRequest adRequest, AdListener adListener) {
        if (adRequest != null) {
            listenersById.put(adRequest.getRequestId(), adListener);
        }
    }

    public void registerListenerByName(String str, AdListener adListener) {
        String trimKey = NativeBridge.trimKey(str);
        if (!TextUtils.isEmpty(trimKey)) {
            listenersByName.put(trimKey, adListener);
        }
    }

    /**
     * With a valid key and request this registers the listener by request id, fills in keywords
     * and the placement id, and hands the request to OverlayAdManager.showAd. Every failure path
     * reports to adListener only; adCallback is not told.
     */
    public void showWithCallback(String str, AdRequest adRequest, AdShowCallback adCallback, AdListener adListener) {
        String trimKey = NativeBridge.trimKey(str);
        AppLog2.log(StringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 50) + trimKey);
        AppLog2.log(ORIM.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 18) + adListener);
        ReportInfo reportInfo;
        if (TextUtils.isEmpty(trimKey)) {
            if (adListener == null) {
                return;
            }
            reportInfo = new ReportInfo(ORIM.decode(new byte[]{}, 96), ORIM.decode(new byte[]{}, 219), "", "");
        } else if (adRequest != null) {
            if (adListener != null) {
                listenersById.put(adRequest.getRequestId(), adListener);
            }
            // The trimmed key must contain the separator; if it is absent, indexOf returns -1 and
            // substring throws StringIndexOutOfBoundsException before anything is shown.
            String substring = trimKey.substring(0, trimKey.indexOf(ORIM.decode(new byte[]{}, 101)));
            AppLog2.log(StringDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 57) + substring);
            AdRequest adInfoById = OverlayAdManager.getManager().getAdInfoById(adRequest.getRequestId());
            // Keywords and one extra are copied from the stored ad info for this request id only
            // when that info exists and has non-empty keywords.
            if (!(adInfoById == null || adInfoById.getKeywords().isEmpty())) {
                adRequest.setKeywords(adInfoById.getKeywords());
                adRequest.putExtra(ORIM.decode(new byte[]{}, 226), adInfoById.getExtra(ORIM.decode(new byte[]{}, 205)));
            }
            // If the request still has no keywords, the key prefix is used both as keywords and as
            // an extra value.
            if (adRequest.getKeywords().isEmpty()) {
                adRequest.setKeywords(substring);
                adRequest.putExtra(StringDecoder.decode(new byte[]{}, 133), substring);
            }
            // The untrimmed string is stored as the placement id, and findCallback and
            // findListener later use that value as their key.
            adRequest.setPlacementId(str);
            OverlayAdManager.getManager().showAd(adRequest, adCallback);
            return;
        } else if (adListener != null) {
            // A null request with a non-empty key reports a different error to the listener; with
            // no listener nothing happens.
            reportInfo = new ReportInfo(ORIM.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 100), "", "");
        } else {
            return;
        }
        adListener.onAdError(reportInfo);
    }

    /**
     * Asks OverlayAdManager for ad data by placement string and returns its result unchanged.
     */
    public AdData getAdInfo(String str) {
        return OverlayAdManager.getManager().requestAdSimple(str);
    }

    /**
     * Returns the result of OverlayAdManager.getAdAdapter for this request unchanged.
     */
    public AdData getAdInfoByParam(AdRequest adRequest) {
        return OverlayAdManager.getManager().getAdAdapter(adRequest);
    }
}
