/*
 * Reads a success flag from each script call and reports it on the UI thread through the
 * overridable onParsedResult hook, which is empty here. Both the parsing and the hook run inside
 * the task handed to IoUtils.postOnUiThread.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public class UiResultHandler implements WebHandler {

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.O0000(new byte[]{}, 62);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handleJsCall(final String params, @NonNull final HandlerCallback callback) {
        IoUtils.postOnUiThread(new TaskRunnable() {
            @Override
            public final void doTask() {
                // Any parse failure, including invalid JSON, is swallowed and reported as false,
                // so the hook runs exactly once per call.
                boolean isSuccess = false;
                try {
                    ResultData result = new ResultData();
                    result.parseJson(new JSONObject(params));
                    isSuccess = result.success;
                } catch (Exception ignored) {
                }
                onParsedResult(isSuccess);
            }
        });

    }

    /**
     * Empty by default; override it to act on the parsed flag.
     */
    public void onParsedResult(boolean isSucceed) {
    }

    @KsJson
    public static class ResultData extends ResponseModel {
        public boolean success;
    }
}
