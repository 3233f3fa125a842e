/*
 * Handles the HTTP response to the buy-channel request that BuyChannelTask starts, and every path
 * calls the task's plugin setBuyChannel for the task's channel at least once. A real value is
 * passed only when the body is JSON with code 200 and a non-empty field that StringCodec decodes
 * to a non-empty string. Every other outcome, including a parse or decode exception, passes an
 * empty string. When the JSON is handled without an exception, the shared attribution listener is
 * notified and a KvStore flag is set to true.
 */
package com.solrivex.analytics;

import android.text.TextUtils;

import com.zc.dc.ORIM;

import app.asset.loader.KvStore;
import app.sdk.core.base.util.AppLog;
import app.asset.loader.StringCodec;
import app.net.http.HttpRequester;
import app.net.http.HttpResult;

import org.json.JSONObject;

/**
 * Keeps the task so the plugin and channel can be reached here; the url field is used only in the
 * log line.
 */
public class BuyChannelCallback implements HttpRequester.ResponseCallback {
    public final BuyChannelTask task;
    public final String url;

    public BuyChannelCallback(BuyChannelTask task, String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public void onRequestFinish(HttpResult result) {
        // TextUtils.isEmpty covers both null and "", so either one leads to the final else branch,
        // which sets an empty buy channel.
        String resultText = result.getText();
        AppLog.i(com.zc.dc.ORIM.O0000(new byte[]{}, 3), ORIM.O0000(new byte[]{}, 84) + url + com.zc.dc.ORIM.O0000(new byte[]{}, 240) + resultText);
        if (!TextUtils.isEmpty(resultText)) {
            try {
                JSONObject resultObject = new JSONObject(resultText);
                // optInt yields 0 when the field is missing or not numeric, so such bodies take
                // the non-200 branch.
                int code = resultObject.optInt(ORIM.O0000(new byte[]{}, 111));
                if (code == 200) {
                    String stringResult = resultObject.optString(com.zc.dc.ORIM.O0000(new byte[]{}, 217));
                    AppLog.i(ORIM.O0000(new byte[]{}, 2), ORIM.O0000(new byte[]{}, 181) + stringResult);
                    if (TextUtils.isEmpty(stringResult)) {
                        AppLog.d(ORIM.O0000(new byte[]{}, 41), ORIM.O0000(new byte[]{}, 17));
                        task.plugin.setBuyChannel(task.channel, "");
                    } else {
                        // An empty decode result is treated the same way as a missing field.
                        String deStringResult = StringCodec.decodeToString(stringResult);
                        AppLog.i(ORIM.O0000(new byte[]{}, 166), com.zc.dc.ORIM.O0000(new byte[]{}, 109) + deStringResult);
                        if (!TextUtils.isEmpty(deStringResult)) {
                            //得从服务器获取buychannel 并设置进去
                            task.plugin.setBuyChannel(task.channel, deStringResult);
                        } else {
                            AppLog.d(com.zc.dc.ORIM.O0000(new byte[]{}, 200), ORIM.O0000(new byte[]{}, 177));
                            task.plugin.setBuyChannel(task.channel, "");
                        }
                    }
                } else {
                    AppLog.d(com.zc.dc.ORIM.O0000(new byte[]{}, 201), ORIM.O0000(new byte[]{}, 162) + code);
                    task.plugin.setBuyChannel(task.channel, "");
                }
                // This runs after any parsed response, whatever its code, so a caller waiting on
                // attribution is released even when no buy channel came back.
                if (SolarAnalyticsPlugin.mSolarAttributionResultListener != null) {
                    SolarAnalyticsPlugin.mSolarAttributionResultListener.onFinish();
                    AppLog.d(ORIM.O0000(new byte[]{}, 33), com.zc.dc.ORIM.O0000(new byte[]{}, 251));
                }
                //归因成功
                KvStore.putBoolean(com.zc.dc.ORIM.O0000(new byte[]{}, 12), true);
            } catch (Throwable e) {
                e.printStackTrace();
                AppLog.e(com.zc.dc.ORIM.O0000(new byte[]{}, 7), ORIM.O0000(new byte[]{}, 117) + e.getMessage());
                task.plugin.setBuyChannel(task.channel, "");
            }
        } else {
            AppLog.d(ORIM.O0000(new byte[]{}, 217), ORIM.O0000(new byte[]{}, 4));
            task.plugin.setBuyChannel(task.channel, "");
        }
    }
}
