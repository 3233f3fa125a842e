/*
 * Keeps the most recent callback a web page registered and later answers it with a VerifyResult
 * that carries extraData. handleJsonMessage does not read the JSON; it only stores the callback.
 * notifyStatusChanged sends a fixed payload through that callback, and onDestroy clears it, so
 * notifications after destroy are dropped.
 */
package com.kwad.components.ad.reward.status;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

/**
 * 向网页回传额外奖励校验信息
 */
public final class ExtraRewardVerifyHandler implements WebHandler {
    /**
     * The hash code is added so that log lines from different instances can be told apart.
     */
    private String TAG = O0000.O0000(new byte[]{}, 169) + hashCode();
    private HandlerCallback callback;

    @KsJson
    public static class VerifyResult extends ResponseModel {
        /**
         * The only payload field returned to the page.
         */
        public String extraData;
    }

    public ExtraRewardVerifyHandler() {
        Logger2.d(TAG, ORIM.O0000(new byte[]{}, 105));
    }

    private void sendResult(String extraData) {
        // Null or empty data sends nothing.
        if (TextUtils.isEmpty(extraData)) {
            return;
        }
        if (callback != null) {
            VerifyResult verifyResult = new VerifyResult();
            verifyResult.extraData = extraData;
            callback.onSuccess(verifyResult);
        }
    }

    @Override
    public final void handleJsonMessage(String json, @NonNull HandlerCallback handlerCallback) {
        Logger2.d(TAG, O0000.O0000(new byte[]{}, 23) + handlerCallback);
        // Each message replaces the earlier callback, so only the latest caller receives results.
        callback = handlerCallback;
    }

    @NonNull
    @Override
    public final String getKey() {
        return O0000.O0000(new byte[]{}, 152);
    }

    public final void notifyStatusChanged() {
        Logger2.d(TAG, ORIM.O0000(new byte[]{}, 18));
        // The payload is a fixed string from O0000.O0000, so this never sends empty data.
        sendResult(O0000.O0000(new byte[]{}, 115));
    }

    @Override
    public final void onDestroy() {
        Logger2.d(TAG, O0000.O0000(new byte[]{}, 72));
        callback = null;
    }
}
