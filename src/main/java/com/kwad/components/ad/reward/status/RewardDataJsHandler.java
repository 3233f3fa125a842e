/*
 * Parses each message from the web page into a RewardStatus and hands it to the
 * RewardStatusCallback on the UI thread. Parsing runs on the calling thread and only delivery is
 * deferred. The callback is checked when the task runs, so a status posted just before onDestroy
 * is dropped rather than delivered.
 */
package com.kwad.components.ad.reward.status;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.TaskRunnable;

import com.zc.dc.O0000;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收网页上报的奖励状态
 */
public final class RewardDataJsHandler implements WebHandler {

    private RewardStatusCallback callback;

    public RewardDataJsHandler(RewardStatusCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public final String getKey() {
        return O0000.O0000(new byte[]{}, 85);
    }

    @Override
    public final void onDestroy() {
        // Clearing this makes any still-pending UI task skip delivery.
        callback = null;
    }

    @Override
    public final void handleJsonMessage(String params, @NonNull HandlerCallback handlerCallback) {
        try {
            RewardStatus status = new RewardStatus();
            // Malformed params throw JSONException, which is only logged: nothing is delivered and
            // handlerCallback is never answered.
            status.parseJson(new JSONObject(params));
            IoUtils.runOnUiThread(new TaskRunnable() {
                @Override
                public final void doTask() {
                    if (callback != null) {
                        callback.onRewardStatusReported(status);
                    }
                }
            });
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
        }
    }
}
