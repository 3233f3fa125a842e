package com.baidu.mobads.sdk.internal;

import android.text.TextUtils;

import com.sdk.bridge.AdLogConfig;
import com.evvalix.ui.RemoteConfig;
import com.zc.dc.ORIM;

import java.util.HashMap;

import app.base.common.core.support.log.Logger2;
import com.zc.dc.StringDecoder;
import ad.manager.AdRequest;
import app.asset.loader.AppLog2;
import analytics.bridge.AnalyticsHub;
import app.ads.core.base.policy.AdPolicyHolder;
import sdk.core.base.common.plugin.api.AnalyticsCallback;
import app.ads.sdk.ActivityHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {
    private static HashMap<String,HashMap> common_maps = new HashMap<>();
    public static HashMap map1;

    public static void emSong(JSONObject jSONObject) {
        Logger2.logDebug(ORIM.decrypt(new byte[0], 124), StringDecoder.decode(new byte[0], 14) + jSONObject);
        String firstValue = jSONObject.optString(StringDecoder.decode(new byte[0], 170));
        String secondValue = jSONObject.optString(ORIM.decrypt(new byte[0], 39));
        String primaryValue = jSONObject.optString(ORIM.decrypt(new byte[0], 225));
        jSONObject.optString(ORIM.decrypt(new byte[0], 58));
        String fallbackValue = jSONObject.optString(StringDecoder.decode(new byte[0], 55));
        HashMap hashMap = new HashMap();
        hashMap.put(ORIM.decrypt(new byte[0], 19), secondValue);
        hashMap.put(ORIM.decrypt(new byte[0], 77), primaryValue);
        hashMap.put(StringDecoder.decode(new byte[0], 125), firstValue);
        map1 = null;

        // The parameters are only kept when at least one of the two values is present
        if (TextUtils.isEmpty(primaryValue)&&TextUtils.isEmpty(fallbackValue)){
            AppLog2.eV(AdLogConfig.TAG,     ORIM.decrypt(new byte[0], 39)+hashMap);
        }else {
            map1 = hashMap;
        }
    }
    private static boolean isReportData() {
        String fetchConfig = RemoteConfig.fetchConfig(StringDecoder.decode(new byte[0], 75));
        if (!TextUtils.isEmpty(fetchConfig)) {
            try {
                JSONObject jSONObject = new JSONObject(fetchConfig);
                if (jSONObject.has(ORIM.decrypt(new byte[0], 213))) {
                    int i = jSONObject.getInt(ORIM.decrypt(new byte[0], 227));
                    AppLog2.iT(AdLogConfig.TAG, StringDecoder.decode(new byte[0], 199) + i);
                    if (i == 1) {
                        return true;
                    }
                    return false;
                }
                return false;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        AppLog2.iT(AdLogConfig.TAG, ORIM.decrypt(new byte[0], 122));
        return false;
    }

    public static void tjEvent(AdRequest adRequest, String str) {
        if (map1 != null) {
            // each request keeps its own copy, so a later request does not overwrite this one's id and type
            map1 = new HashMap(map1);
            map1.put(StringDecoder.decode(new byte[0], 10), adRequest.getId());
            map1.put(ORIM.decrypt(new byte[0], 53), adRequest.getType());
            map1.put(StringDecoder.decode(new byte[0], 46), str);
            map1.put(StringDecoder.decode(new byte[0], 127), 0);
            common_maps.put(String.valueOf(adRequest.getId()),map1);
            if (isReportData()) {
                AnalyticsCallback callback = AdPolicyHolder.analyticsCallback;
                if (callback != null) {
                    callback.initTracking(ActivityHolder.getInstance().getApplication(), 
                        StringDecoder.decode(new byte[0], 192), map1);
                }
            }
        }
    }

    public static void tjShowEvent(AdRequest adRequest) {
        HashMap hashMap = common_maps.get(String.valueOf(adRequest.getId()));
        AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getApplication(), ORIM.decrypt(new byte[0], 168), 
                    hashMap);
    }

}
