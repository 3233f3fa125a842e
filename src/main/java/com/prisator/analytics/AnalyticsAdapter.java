/*
 * Implements analytics.bridge.AnalyticsAdapter by forwarding lifecycle, page, event, level and
 * account calls to the EventTracker singleton, while the payment, bonus, profile and several other
 * hooks do nothing. Plain and labelled events funnel into the map form of event, which widens the
 * map to Object values and goes through the synchronized static trackEvents. Level start, finish
 * and fail all become reportErrorCode calls, with codes 0, 1 and -1.
 */
package com.prisator.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import app.config2.EventTracker;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class AnalyticsAdapter
        extends analytics.bridge.AnalyticsAdapter {

    /**
     * Returns true whenever initialize returns normally; nothing else is checked.
     */
    @Override
    public boolean init(Context context) {
        EventTracker.getInstance().initialize(context);
        return true;
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void applicationAttachBaseContext(Application paramApplication) {

        EventTracker.getInstance().initWithApplication(paramApplication);
    }

    @Override
    public void applicationOnCreate(Application paramApplication) {
        EventTracker.getInstance().recordFirstLaunch();
    }

    @Override
    public void onResume(Activity paramActivity) {
        EventTracker.getInstance().onPageStart(paramActivity);
    }

    @Override
    public void onPause(Activity paramActivity) {
        EventTracker.getInstance().onPageEnd(paramActivity);
    }

    @Override
    public void onCreate(Activity paramActivity) {
        EventTracker.getInstance().touchSession();
    }

    @Override
    public void onActivityResult(Activity paramActivity, int paramInt1, int paramInt2, Intent paramIntent) {
    }

    /**
     * Destroying an activity triggers a remote-config sync rather than a page or session end.
     */
    @Override
    public void onDestroy(Activity paramActivity) {
        EventTracker.getInstance().syncRemoteConfig();
    }

    @Override
    public void onPageStart(String paramString) {
        // Page start and page end are sent as key-value reports under two different keys, with the
        // page name as the value.
        EventTracker.getInstance().reportKeyValue(StringDecoder.decode(new byte[]{}, 23), paramString);
    }

    @Override
    public void onPageEnd(String paramString) {
        EventTracker.getInstance().reportKeyValue(ORIM.decrypt(new byte[]{}, 160), paramString);
    }

    @Override
    public void eventValue(Context paramContext, String paramString, HashMap<String, String> paramHashMap, int paramInt) {
    }

    @Override
    public void event(Context context, String eventID) {
        event(context, eventID, "");
    }

    /**
     * A non-empty label is stored under the event ID itself as its key. An empty or null label
     * gives an empty map, so event(ctx, "open") tracks "open" with no parameters.
     */
    @Override
    public void event(Context context, String eventID, String label) {
        // Throwables are caught and printed here, so they do not reach the caller.
        try {
            HashMap<String, String> parameter = new HashMap<>();
            if (!TextUtils.isEmpty(label)) {
                parameter.put(eventID, label);
            }
            event(context, eventID, parameter);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Locks on the class object, which is separate from the instance lock taken by the map form of
     * event.
     */
    public static synchronized void trackEvents(String eventID, Map<String, Object> eventData) {
        EventTracker.getInstance().trackEvent(eventID, eventData);
    }

    /**
     * A null map makes putAll throw; the exception is caught, printed and logged, and nothing is
     * tracked.
     */
    @Override
    public synchronized void event(Context context, String eventID, HashMap<String, String> map) {
        try {
            HashMap<String, Object> o = new HashMap<>();
            o.putAll(map);
            trackEvents(eventID, o);
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 196) + e);
        }
    }

    @Override
    public void realTimeUpload(String eventID, HashMap<String, Object> map) {
        EventTracker.getInstance().reportEvent(eventID, map);
    }

    @Override
    public void crashUpload(String eventID, HashMap<String, Object> map) {
        EventTracker.getInstance().sendDirect(eventID, map);
    }

    @Override
    public void startLevel(String taskID) {
        // Only startLevel passes an empty extra string; finishLevel and failLevel pass the
        // caller's extraInfo.
        EventTracker.getInstance().reportErrorCode(0, taskID, "");
    }

    @Override
    public void finishLevel(String taskID, String extraInfo) {
        EventTracker.getInstance().reportErrorCode(1, taskID, extraInfo);
    }

    @Override
    public void failLevel(String taskID, String extraInfo) {
        EventTracker.getInstance().reportErrorCode(-1, taskID, extraInfo);
    }

    @Override
    public void profileSignIn(String paramString) {
    }

    @Override
    public void profileSignIn(String paramString1, String paramString2) {
    }

    @Override
    public void profileSignOff() {
    }

    @Override
    public void pay(double paramDouble1, double paramDouble2, int paramInt) {
    }

    @Override
    public void pay(double paramDouble1, String paramString, int paramInt1, double paramDouble2, int paramInt2) {
    }

    @Override
    public void bonus(double paramDouble, int paramInt) {
    }

    @Override
    public void bonus(String paramString, int paramInt1, double paramDouble, int paramInt2) {
    }

    @Override
    public void buy(String paramString, int paramInt, double paramDouble) {
    }

    @Override
    public void use(String paramString, int paramInt, double paramDouble) {
    }

    @Override
    public void setAccountId(String paramString) {
        EventTracker.getInstance().setUserId(paramString);
    }

    @Override
    public void setPlayerLevel(int paramInt) {
    }

    @Override
    public void setOpenGLContext(GL10 paramGL10) {
    }

    @Override
    public void trackCommonParameter(Map<String, Object> paramMap) {
        EventTracker.getInstance().setCommonParams(paramMap);
    }

    @Override
    public void trackCustomParameter(String paramString) {
        // The custom parameter string is passed on as the channel.
        EventTracker.getInstance().setChannel(paramString);
    }
}
