/*
 * Static entry points that forward payment and event records to the AnalyticsManager2 singleton.
 * When extras arrive as a JSON object string, they are first flattened into a string map. setup
 * separately makes one native call and tolerates the case where no native implementation is bound.
 */
package com.app.bridge2;

import android.text.TextUtils;

import java.util.HashMap;

import app.analytics.bridge.AnalyticsManager2;

import org.json.JSONArray;

public final class PaymentBridge {
    private PaymentBridge() {}

    // 记录支付金额
    public static void payAmount(double price, double quantity, int productId) {
        AnalyticsManager2.getInstance().pay(price, quantity, productId);
    }

    // 记录支付详情
    public static void payDetailed(double totalAmount, String currency , int itemCount, double taxAmount , int freeAmount) {
        AnalyticsManager2.getInstance().pay(totalAmount, currency, itemCount, taxAmount, freeAmount);
    }

    // 记录事件，携带JSON格式的额外数据
    public static void logEventJson(String event, String jsonExtras) {
        // An empty or unparsable JSON string still logs the event, just with an empty map.
        HashMap<String, String> extras = parseJsonToMap(jsonExtras);
        AnalyticsManager2.getInstance().event(event, extras);
    }

    // 记录事件，携带Map格式的额外数据
    public static void logEventMap(String event, HashMap<String, String> extras) {
        AnalyticsManager2.getInstance().event(event, extras);
    }

    // 记录事件，携带单个标签
    public static void logEvent(String event, String label) {
        AnalyticsManager2.getInstance().event(event, label);
    }

    // 解析JSON字符串到HashMap的工具方法
    private static HashMap<String, String> parseJsonToMap(String jsonStr) {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                org.json.JSONObject jsonObject = new org.json.JSONObject(jsonStr);
                JSONArray keys = jsonObject.names();
                for (int i = 0; i < keys.length(); i++) {
                    map.put(keys.getString(i), jsonObject.getString(keys.getString(i)));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return map;
    }

    public static native void zwMeP();

    /**
     * Only UnsatisfiedLinkError is swallowed, so setup cannot fail for an unbound native method;
     * any other error from zwMeP still propagates to the caller.
     */
    public static void setup() {
        try {
            zwMeP();
        } catch (UnsatisfiedLinkError e) {
            // the engine's native library is not loaded in this process: nothing to tell it
        }
    }
}
