/*
 * Static facade that forwards game analytics calls (events, page views, level progress, item use,
 * purchases, payments and sign-in) to the AnalyticsHub singleton and keeps no state of its own.
 * Calls that need a Context fetch it from ActivityHolder at call time, so they depend on
 * ActivityHolder already holding one. JSON-based events are first flattened into a string map by
 * parseJsonMap.
 */
package com.sdk.bridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.ads.sdk.ActivityHolder;
import analytics.bridge.AnalyticsHub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsApi {

    public static void event3(String eventId, String label) {
        AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getContext(), eventId, label);
    }

    public static void pageStart(String pageName) {
        AnalyticsHub.getInstance().onPageStart(pageName);
    }

    public static void pageEnd(String pageName) {
        AnalyticsHub.getInstance().onPageEnd(pageName);
    }

    public static void profileSignOff() {
        AnalyticsHub.getInstance().profileSignOff();
    }


    /**
     * A null or empty json sends nothing. A non-empty but malformed json still sends the event,
     * carrying whatever parseJsonMap managed to read, which may be an empty map.
     */
    public static void eventWithJson(String eventId, String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        HashMap<String, String> stringHashMap = parseJsonMap(json);
        AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getContext(), eventId, stringHashMap);
    }


    /**
     * 事件+参数，并加入value
     */
    public static void eventWithValue(String eventId, HashMap<String, String> params, int value) {
        AnalyticsHub.getInstance().eventValue(ActivityHolder.getInstance().getContext(), eventId, params, value);
    }

    /**
     * 只用事件名字
     */
    public static void event2(String eventId) {
        AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getContext(), eventId);
    }

    /**
     * 事件+参数
     */
    public static void eventWithMap(String eventId, HashMap<String, String> params) {
        AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getContext(), eventId, params);
    }


    /**
     * Only the keys of map reach the hub, in HashMap iteration order, which is unspecified, and
     * the values are dropped. For {"a":"1","b":"2"} the hub receives a list holding "a" and "b". A
     * null map throws NullPointerException at keySet().
     */
    public static void setFirstLaunchEvent2(HashMap<String, String> map) {
        Set<String> keySet = map.keySet();
        ArrayList<String> keySetList = new ArrayList<>();
        keySetList.addAll(keySet);
        AnalyticsHub.getInstance().setFirstLaunchEvent(ActivityHolder.getInstance().getContext(), keySetList);
    }

    public static void profileSignIn3(String userId, String source) {
        AnalyticsHub.getInstance().profileSignIn(userId, source);
    }

    public static void profileSignIn2(String userId) {
        AnalyticsHub.getInstance().profileSignIn(userId);
    }

    /**
     * 开始关卡
     */
    public static void startLevel2(String level) {
        AnalyticsHub.getInstance().startLevel(level);
    }

    /**
     * 设置玩家等级 参数为等级数值
     */
    public static void setPlayerLevel2(int level) {
        AnalyticsHub.getInstance().setPlayerLevel(level);
    }

    /**
     * 通过等级
     */
    public static void finishLevel2(String level, String detail) {
        AnalyticsHub.getInstance().finishLevel(level, detail);
    }

    /**
     * 失败关卡
     */
    public static void failLevel2(String level, String detail) {
        AnalyticsHub.getInstance().failLevel(level, detail);
    }

    /**
     * 消耗
     */
    public static void use2(String item, int count, double price) {
        AnalyticsHub.getInstance().use(item, count, price);
    }


    public static void buy2(String item, int count, double price) {
        AnalyticsHub.getInstance().buy(item, count, price);
    }

    public static void bonus2(java.lang.String item, int count, double price, int source) {
        AnalyticsHub.getInstance().bonus(item, count, price, source);
    }

    /**
     * This pay overload reports the money together with item, count, unit price and source; pay2
     * below forwards only money, coin and source to the other overload.
     */
    public static void payWithCurrency(double money, java.lang.String item, int count, double price, int source) {
        AnalyticsHub.getInstance().pay(money, item, count, price, source);
    }


    public static void pay2(double money, double coin, int source) {
        AnalyticsHub.getInstance().pay(money, coin, source);
    }

    public static void bonusAmount(double coin, int source) {
        AnalyticsHub.getInstance().bonus(coin, source);
    }


    /**
     * Flattens only the top-level members of a JSON object, one entry per member, without
     * descending into nested objects or arrays. Values are read with getString, which on Android
     * turns numbers and booleans into text, so {"lv":3,"ok":true} yields lv="3" and ok="true".
     */
    private static HashMap<String, String> parseJsonMap(String json) {

        HashMap<String, String> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArrayKeys = jsonObject.names();
                // names() is null for an object without keys
                if (jsonArrayKeys != null) {
                    for (int i = 0; i < jsonArrayKeys.length(); i++) {
                        map.put(jsonArrayKeys.getString(i), jsonObject.getString(jsonArrayKeys.getString(i)));
                    }
                }

            }
        } catch (JSONException e) {
            // A parse failure is only logged. Entries put before the failing member stay in the
            // map, so callers get a partial or empty map and never null.
            e.printStackTrace();
        }
        return map;
    }

}
