/*
 * Sends Umeng custom events for game events and attaches device identifiers to every event's
 * parameters. The map event copies the caller's params, skipping one key and turning values into
 * Integers for keys that contain a marker substring. It then appends an Android ID, serial and
 * hashed ID, plus cached phone state and another stored value when they are non-empty, and builds
 * the final map through AnalyticsHelper.buildEventMap. Six event IDs map to a page ID and are sent
 * under composed event names, and all other IDs are sent under their own name. The string-only
 * event variants and lifecycle hooks do nothing, and init calls initAnalytics on every call.
 */
package com.syleren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talmetec.AnalyticsHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.Iterator;

import com.zc.dc.StringDecoder;
import app.asset.loader.AppLog2;
import app.analytics.bridge.SdkBridge;

public class UmengGameAdapter extends SdkBridge {

    private static final String TAG = ORIM.decrypt(new byte[]{}, 33);

    @Override
    public void event(Context context, String eventId) {

    }

    @Override
    public void event(Context context, String key, String val) {

    }

    /**
     * Both eventId and eventParams must be non-null, since eventId.equals and eventParams.keySet
     * are called on them directly.
     */
    @Override
    public void event(Context url, String eventId, HashMap<String, String> eventParams) {
        HashMap nParams = new HashMap();
        // Stays empty when eventId matches none of the six IDs below, which sends the event under
        // its own ID at the end.
        String pageId = "";
        if (eventId.equals(ORIM.decrypt(new byte[]{}, 70))) {
            pageId = StringDecoder.decode(new byte[]{}, 43);
        } else if (eventId.equals(StringDecoder.decode(new byte[]{}, 97))) {
            pageId = StringDecoder.decode(new byte[]{}, 253);
        } else if (eventId.equals(ORIM.decrypt(new byte[]{}, 46))) {
            pageId = ORIM.decrypt(new byte[]{}, 176);
        } else if (eventId.equals(ORIM.decrypt(new byte[]{}, 251))) {
            pageId = ORIM.decrypt(new byte[]{}, 254);
        } else if (eventId.equals(StringDecoder.decode(new byte[]{}, 191))) {
            pageId = ORIM.decrypt(new byte[]{}, 173);
        } else if (eventId.equals(ORIM.decrypt(new byte[]{}, 8))) {
            pageId = ORIM.decrypt(new byte[]{}, 47);
        }
        // Copies each param except one key. Keys containing the marker substring with a non-empty
        // value are parsed to Integer, so "12" becomes 12 and "abc" stays "abc".
        Iterator iterator = eventParams.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (StringDecoder.decode(new byte[]{}, 52).equals(key)) {
                continue;
            }
            String value = eventParams.get(key);
            if (!key.contains(ORIM.decrypt(new byte[]{}, 23)) || TextUtils.isEmpty(value)) {
                nParams.put(key, value);
            } else {
                try {
                    nParams.put(key, Integer.valueOf(value));
                } catch (Exception e) {
                    nParams.put(key, value);
                }
            }
        }
        //增加
        nParams.put(ORIM.decrypt(new byte[]{}, 159), DeviceInfo.getAndroidIdCompat());
        // Device identifiers are put after the copy loop, so they overwrite any caller param with
        // the same key.
        nParams.put(ORIM.decrypt(new byte[]{}, 126), DeviceInfo.getDeviceSerial());
        nParams.put(ORIM.decrypt(new byte[]{}, 184), DeviceInfo.getHashedId());
        // Phone state and the stored value are added only when non-empty.
        if (!TextUtils.isEmpty(DeviceInfo.getCachedPhoneState())) {
            nParams.put(StringDecoder.decode(new byte[]{}, 237), DeviceInfo.getCachedPhoneState());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredValueTen())) {
            nParams.put(ORIM.decrypt(new byte[]{}, 15), DeviceInfo.getStoredValueTen());
        }
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 207) + eventId + ORIM.decrypt(new byte[]{}, 131) + pageId + StringDecoder.decode(new byte[]{}, 217) + nParams);
        HashMap finalMap = AnalyticsHelper.buildEventMap(nParams);
        // A page event produces one or two onEventObject calls. Three event IDs first get an extra
        // event named from a caller param and the page ID, and then every page event gets one
        // named from another caller param, statId and the page ID. These names read the original
        // eventParams, so a missing param is concatenated as "null".
        if (pageId.length() > 0) {
            if (eventId.equals(StringDecoder.decode(new byte[]{}, 175)) || eventId.equals(ORIM.decrypt(new byte[]{}, 85)) || eventId.equals(ORIM.decrypt(new byte[]{}, 226))) {
                MobclickAgent.onEventObject(url, ORIM.decrypt(new byte[]{}, 71) + eventParams.get(StringDecoder.decode(new byte[]{}, 26)) + StringDecoder.decode(new byte[]{}, 0) + pageId, finalMap);
            }
            String statId = eventParams.get(StringDecoder.decode(new byte[]{}, 50));
            // statId is replaced by a fixed string whenever pageId contains the marker substring.
            if (pageId.contains(StringDecoder.decode(new byte[]{}, 56))) {
                statId = StringDecoder.decode(new byte[]{}, 161);
            }
            MobclickAgent.onEventObject(url, ORIM.decrypt(new byte[]{}, 86) + eventParams.get(StringDecoder.decode(new byte[]{}, 52)) + StringDecoder.decode(new byte[]{}, 71) + statId + ORIM.decrypt(new byte[]{}, 158) + pageId, finalMap);

        } else {
            MobclickAgent.onEventObject(url, eventId, finalMap);
        }
    }

    @Override
    public boolean init(Context url) {
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 40));
        // No guard here, unlike UmengAdapter, so initAnalytics runs on every init call.
        AnalyticsHelper.initAnalytics(url);
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void pay(double money, double coin, int channel) {
        // The channel goes to UMGameAgent unconverted.
        UMGameAgent.pay(money, coin, channel);
    }

    @Override
    public void pay(double cash, String payway, int coin, double present, int turnover) {
        UMGameAgent.pay(cash, payway, coin, present, turnover);
    }
}
