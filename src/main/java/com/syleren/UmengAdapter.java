/*
 * Forwards app and game analytics calls to Umeng's MobclickAgent and UMGameAgent.
 * applicationOnCreate pre-initializes UMConfigure with an app key found by SystemUtils.getMetaData
 * and a cached package key as channel. init then runs AnalyticsHelper.initAnalytics once and sets
 * inited, and only after that do the activity resume, pause and destroy hooks report. The string,
 * string-plus-value and map event variants all end in the map version, which merges base params,
 * may rewrite one field as an integer, sanitizes the ID, and picks the Umeng call by map size. Pay
 * calls remap their channel code through convertPayType.
 */
package com.syleren;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talmetec.AnalyticsHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.asset.loader.AppLog2;
import app.asset.loader.SystemUtils;
import analytics.bridge.AnalyticsAdapter;
import com.zc.dc.StringDecoder;

/**
 * 统计适配器
 */
public class UmengAdapter extends AnalyticsAdapter {

    public static final String TAG = StringDecoder.decode(new byte[]{}, 84);

    /**
     * Set by init and never cleared; it gates only the three activity lifecycle hooks, not events,
     * pages or game calls.
     */
    private boolean inited = false;

    /**
     * Returns a two-slot array holding a device ID and a MAC address from Umeng's DeviceConfig.
     * Slots stay null when context is null or a call throws; if the first call throws, the second
     * is not attempted.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;

    }

    @Override
    public void applicationAttachBaseContext(Application application) {

    }

    @Override
    public void applicationOnCreate(Application application) {
        UMConfigure.preInit(application, SystemUtils.getMetaData(application, ORIM.decrypt(new byte[]{}, 103)),
                DeviceInfo.getCachedPackageKey());
    }

    @Override
    public void setOpenGLContext(GL10 gL10) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        // Lifecycle reports before init are dropped silently, and pause does the same, so a resume
        // before init is never paired.
        if (!inited) {
            return;
        }
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!inited) {
            return;
        }
        // Runs on every activity's destroy, not only the last one.
        MobclickAgent.onKillProcess(activity);
    }

    @Override
    public void event(Context context, String eventId) {
        // The null is cast to HashMap so the call picks the map overload instead of the
        // String-value one.
        event(context, eventId, (HashMap) null);
    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> params) {
        // nParams is the merged map built by AnalyticsHelper and may hold non-String values once
        // the integer rewrite below runs.
        HashMap nParams = AnalyticsHelper.buildBaseParams(params);
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 7) + eventId + ORIM.decrypt(new byte[]{}, 15) + nParams);
        // For one event ID, when a marker key is present, a string value is read, an entry is
        // removed, and the value parsed as an Integer is stored. The removal happens before the
        // parse, so a non-numeric value leaves the entry removed with nothing put back; the
        // failure is only printed.
        if (TextUtils.equals(eventId, StringDecoder.decode(new byte[]{}, 176)) && nParams.containsKey(ORIM.decrypt(new byte[]{}, 152))) {
            try {
                String json = (String) nParams.get(ORIM.decrypt(new byte[]{}, 15));
                nParams.remove(StringDecoder.decode(new byte[]{}, 94));
                nParams.put(StringDecoder.decode(new byte[]{}, 99), Integer.parseInt(json));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The event is sent under the sanitized ID, while the log line above shows the raw one.
        String tagId = AnalyticsHelper.sanitize(eventId);
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 182), ORIM.decrypt(new byte[]{}, 111) + tagId);
        // An empty map uses the plain onEvent, and any other map goes through onEventObject, which
        // accepts object values such as the Integer put above.
        if (nParams.size() == 0) {
            MobclickAgent.onEvent(context, tagId);
        } else {
            MobclickAgent.onEventObject(context, tagId, nParams);
        }
    }

    @Override
    public void event(Context context, String key, String val) {
        // The key doubles as the event ID and as the only parameter name.
        HashMap<String, String> params = new HashMap<>();
        params.put(key, val);
        event(context, key, params);
    }

    /**
     * Maps a caller's pay channel into Umeng's range: 100 to 149 becomes 50 to 99 (for example 120
     * becomes 70), 1 to 29 becomes 21 to 49 (5 becomes 25), and everything else, such as 0 or 30,
     * becomes 1.
     */
    private static int convertPayType(int payType) {
        int ret = 1;
        if (payType >= 100 && payType < 150) {
            ret = payType + 50 - 100;
        } else if (payType >= 1 && payType <= 29) {
            ret = payType + 20;
        }
        if (ret > 0 && ret < 100) {
        } else {
            ret = 1;
        }
        return ret;
    }

    @Override
    public void setDebugMode(boolean debug) {

    }

    @Override
    public void eventValue(Context context, String eventId, HashMap<String, String> params, int val) {
        // Unlike event, this sends eventId raw, with no base params or sanitizing.
        MobclickAgent.onEventValue(context, eventId, params, val);
    }

    @Override
    public boolean init(Context url) {
        // initAnalytics runs only on the first call, and every call returns true.
        if (!inited) {
            AnalyticsHelper.initAnalytics(url);
        }
        inited = true;
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onPageStart(String pageName) {
        // Page and profile calls forward straight to MobclickAgent without checking inited.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void profileSignIn(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void profileSignIn(String provider, String userId) {
        MobclickAgent.onProfileSignIn(provider, userId);
    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> events) {
        MobclickAgent.setFirstLaunchEvent(context, events);
    }

    @Override
    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    @Override
    public void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    @Override
    public void failLevel(String level, String failReason) {
        UMGameAgent.failLevel(level);
    }

    @Override
    public void finishLevel(String level, String value) {
        UMGameAgent.finishLevel(level);
    }

    @Override
    public void pay(double money, double coin, int channel) {
        UMGameAgent.pay(money, coin, convertPayType(channel));
    }

    @Override
    public void pay(double cash, String payway, int coin, double present, int turnover) {
        // Only the last argument is remapped through convertPayType.
        UMGameAgent.pay(cash, payway, coin, present, convertPayType(turnover));
    }

    @Override
    public void bonus(double coin, int channel) {
        // The channel is passed as-is, without convertPayType, unlike the pay methods.
        UMGameAgent.bonus(coin, channel);
    }

    @Override
    public void bonus(String propId, int count, double orderId, int orderName) {
        UMGameAgent.bonus(propId, count, orderId, orderName);
    }

    @Override
    public void use(String propId, int amount, double index) {
        UMGameAgent.use(propId, amount, index);
    }

    @Override
    public void buy(String name, int amount, double turnover) {
        UMGameAgent.buy(name, amount, turnover);
    }

}
