/*
 * Base class for an ad-network adapter. It routes each ad request, by its type string, to one of
 * five optional listener fields (message, banner, interstitial, splash, reward video), with a
 * separate init loader gating when loads may start. Subclasses fill those fields and implement
 * getName and checkAD, and the lifecycle hooks do nothing by default. loadAD holds a request back
 * by reposting itself on a handler until the init agent has loaded and any configured delay has
 * passed, then dispatchLoad picks the callback. Every router reports an error through the request
 * for an unmatched type, and skips silently when the matched agent is null.
 */
package ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import com.zc.dc.ORIM;

import app.asset.loader.AppLog2;
import app.asset.loader.HandlerUtils;
import app.task.DefaultTaskListener;
import app.task.ExtendedTaskListener;
import app.task.FullTaskListener;
import app.task.LoadRequest;
import app.task.SimpleTaskListener;
import app.task.TaskController;
import app.task.TaskStateHandler;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import com.zc.dc.StringDecoder;

public abstract class BaseAdAdapter {
    /**
     * getLogTag is overridable and runs during field initialization, before a subclass's own
     * fields are set, so an override must not read them.
     */
    public String TAG = getLogTag();

    /**
     * Its loaded flag gates loadAD and loadAdSource. A null value means loads are never held back
     * waiting for initialization.
     */
    public LoadRequest baseInitAgent = null;
    public TaskStateHandler baseBannerAgent = null;
    public DefaultTaskListener baseMsgAgent = null;
    public SimpleTaskListener baseRewardVideoAgent = null;
    public ExtendedTaskListener baseSplashAgent = null;
    public FullTaskListener baseIntersitialAgent = null;
    public abstract String getName();
    /**
     * Every subclass logs under this base class's simple name unless it overrides this method.
     */
    public String getLogTag() {
        return BaseAdAdapter.class.getSimpleName();
    }

    // ================= Application 回调 =================
    public void applicationAttachBaseContext(Application application, Context base) {
    }

    public void applicationOnCreate(Application application) {
    }

    // ================= Activity 回调 =================
    public boolean init(Activity ctx){
        // Returns true unless a subclass overrides it.
        return true;
    }

    public boolean onBackPressed() {
        // Returns false unless a subclass overrides it.
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void dispatchTouchEvent(MotionEvent motionEvent) {

    }

    // ================= 广告对外公共接口 =================
    private int delayLoadAdTime = 0;
    /**
     * loadAD multiplies this value by 1000 to get the postDelayed delay.
     */
    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }

    /**
     * Any non-zero value, negative included, makes the next loadAD call defer. loadAD resets it to
     * zero once the init agent is absent or loaded.
     */
    public void setDelayLoadAdTime(int delayLoadAdTime) {
        this.delayLoadAdTime = delayLoadAdTime;
    }

    /**
     * The default has no native ad, so callers must handle null.
     */
    public NativeAdInfo getNativeAd(AdRequest request) {
        return null;
    }

    public abstract void checkAD(AdRequest request);

    /**
     * Eight type values select the message agent, one selects banner, two select interstitial, one
     * splash and one reward. An unmatched type reports an error and returns before anything is
     * removed.
     */
    public void clearTimeOutAd(AdRequest request) {
        AppLog2.debugText(TAG, StringDecoder.decode(new byte[]{}, 29) + request.getType());
        String type = request.getType();
        // Declared as TaskController so that any of the five listener fields can be assigned to
        // it.
        TaskController ac;
        if (type.equals(StringDecoder.decode(new byte[]{}, 43))
                || type.equals(StringDecoder.decode(new byte[]{}, 170))
                || type.equals(ORIM.decrypt(new byte[]{}, 164))
                || type.equals(StringDecoder.decode(new byte[]{}, 59))
                || type.equals(StringDecoder.decode(new byte[]{}, 237))
                || type.equals(StringDecoder.decode(new byte[]{}, 195))
                || type.equals(ORIM.decrypt(new byte[]{}, 201))
                || type.equals(ORIM.decrypt(new byte[]{}, 60))) {
            ac = baseMsgAgent;
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 94))) {
            ac = baseBannerAgent;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 92))
                || type.equals(ORIM.decrypt(new byte[]{}, 246))) {
            ac = baseIntersitialAgent;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 107))) {
            ac = baseSplashAgent;
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 224))) {
            ac = baseRewardVideoAgent;
        } else {
            request.reportError("", StringDecoder.decode(new byte[]{}, 101));
            return;
        }
        // Subclasses may leave an agent unset, in which case nothing is removed.
        if (ac != null) {
            ac.removeItem(request.getItemId());
        }
    }

    /**
     * Each matched type calls a different callback on its agent. The splash callback takes no
     * request, and one interstitial type triggers onLoadFailed rather than onLoadStart.
     */
    public void closeAD(AdRequest request) {
        AppLog2.debugText(TAG, ORIM.decrypt(new byte[]{}, 100) + request.getType());
        String type = request.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 183))) {
            TaskStateHandler banner = baseBannerAgent;
            if (banner != null) banner.onLoadStart(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 0))) {
            FullTaskListener inter = baseIntersitialAgent;
            if (inter != null) inter.onLoadStart(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 185))) {
            ExtendedTaskListener splash = baseSplashAgent;
            if (splash != null) splash.onLoadStart();
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 58))) {
            SimpleTaskListener reward = baseRewardVideoAgent;
            if (reward != null) reward.onLoadStart(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 213))) {
            FullTaskListener inter = baseIntersitialAgent;
            if (inter != null) inter.onLoadFailed(request);
        } else {
            request.reportError("", ORIM.decrypt(new byte[]{}, 222));
        }
    }

    /**
     * The first branch accepts its type but does nothing, which keeps that type out of the error
     * branch. Only the banner and splash callbacks receive the host.
     */
    public void openAD(final AdRequest request, AdHost host) {
        AppLog2.debugText(TAG, ORIM.decrypt(new byte[]{}, 17) + request.getType());
        String type = request.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 113))) {
            // this type is accepted but needs no action here
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 23))) {
            TaskStateHandler banner = baseBannerAgent;
            if (banner != null) banner.onLoadSuccess(request, host);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 175))) {
            FullTaskListener inter = baseIntersitialAgent;
            if (inter != null) inter.onLoadReady(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 35))) {
            ExtendedTaskListener splash = baseSplashAgent;
            if (splash != null) splash.onLoadComplete(request, host);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 131))) {
            SimpleTaskListener reward = baseRewardVideoAgent;
            if (reward != null) reward.onLoadSuccess(request);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 9))) {
            FullTaskListener inter = baseIntersitialAgent;
            if (inter != null) inter.onLoadPause(request);
        } else {
            request.reportError("", ORIM.decrypt(new byte[]{}, 228));
        }
    }

    /**
     * Branches are tested in order, so a type equal to two compared strings goes to the earlier
     * branch. Three branches feed the message agent different callbacks, and one branch accepts
     * two types.
     */
    private void dispatchLoad(String type, final AdRequest request) {
        if (type.equals(StringDecoder.decode(new byte[]{}, 74))) {
            DefaultTaskListener listener = baseMsgAgent;
            if (listener != null) listener.onLoadPause(request);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 198))) {
            SimpleTaskListener reward = baseRewardVideoAgent;
            if (reward != null) reward.onLoadFailed(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 86))) {
            ExtendedTaskListener splash = baseSplashAgent;
            if (splash != null) splash.onLoadSuccess(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 69))) {
            TaskStateHandler banner = baseBannerAgent;
            if (banner != null) banner.onLoadFailed(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 23))) {
            FullTaskListener inter = baseIntersitialAgent;
            if (inter != null) inter.onLoadSuccess(request);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 31))
                || type.equals(ORIM.decrypt(new byte[]{}, 68))) {
            DefaultTaskListener browser = baseMsgAgent;
            if (browser != null) browser.onLoadCancel(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 106))) {
            DefaultTaskListener msg = baseMsgAgent;
            if (msg != null) msg.onLoadPrepare(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 79))) {
            FullTaskListener ig = baseIntersitialAgent;
            if (ig != null) ig.onLoadCancel(request);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 224))) {
            DefaultTaskListener messageAgent = baseMsgAgent;
            if (messageAgent != null) messageAgent.onLoadReady(request);
        } else if (type.equals(ORIM.decrypt(new byte[]{}, 4))) {
            DefaultTaskListener messageAgent = baseMsgAgent;
            if (messageAgent != null) messageAgent.onLoadSuccess(request);
        } else {
            request.reportError("", StringDecoder.decode(new byte[]{}, 69));
        }
    }


    /**
     * If the init agent exists and has not loaded, the call is reposted after 2000 ms and the
     * delay is left untouched. It keeps reposting every 2000 ms while loaded stays false. If the
     * agent is loaded and the delay is 3, it reposts after 3000 ms and clears the delay, so the
     * retried call dispatches.
     */
    public void loadAD(final AdRequest request) {
        AppLog2.debugText(TAG, ORIM.decrypt(new byte[]{}, 135) + request.getType());
        final String type=request.getType();
        if ( (baseInitAgent != null && !baseInitAgent.loaded)
                || delayLoadAdTime!=0)
        {
            // Logged only on a deferred call; a call that dispatches directly logs only the line
            // above.
            AppLog2.debugText(TAG, request.getId() + StringDecoder.decode(new byte[]{}, 170) + request.getType());
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAD(request);
                }
            }, baseInitAgent != null && !baseInitAgent.loaded ? 2000 : 1000 * delayLoadAdTime);
            // The delay value was already read for the post above, so clearing it here affects
            // only the retried call. The clear is skipped while initialization is pending, so the
            // delay still applies once init completes.
            if (baseInitAgent == null || baseInitAgent.loaded) delayLoadAdTime = 0; // the delay holds back one load
            return;
        }

        // Reached only when no deferral is needed.
        dispatchLoad(type,request);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void loadAndShowAD(AdRequest request) {
    }

    /**
     * Returns without action when there is no init agent or it has already loaded. The callbacks
     * are empty, so completion shows only through the loaded flag that loadAD polls.
     */
    public void loadAdSource(AdParams params) {
        if (baseInitAgent != null) {
            final LoadRequest initAgent=baseInitAgent;
            if (initAgent.loaded) {
                return;
            }
            baseInitAgent.load(params, new LoadRequest.LoadCallback(){

                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    /**
     * Hands the init agent to the splash agent's request field before calling onLoadFailed with
     * the four strings. Without a splash agent it only logs.
     */
    public void openSplash(String cod, String type, String id,String fail){
        ExtendedTaskListener splash = baseSplashAgent;
        if (splash != null){
            splash.request=baseInitAgent;
            splash.onLoadFailed(cod,type,id,fail);
        }else{
            AppLog2.debugTagged(TAG, ORIM.decrypt(new byte[]{}, 160));
        }
    }
}
