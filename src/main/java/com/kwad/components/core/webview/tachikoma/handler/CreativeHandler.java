/*
 * Reports creative ids to the JS side. A JS call stores its callback and registers
 * creativeListener with AdActionHelper; after that, each onCreativeId posts a CreativeInfo to the
 * stored callback on the UI thread. onDestroy unregisters the listener. Only the latest callback
 * is kept, because each call overwrites it.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.ad.action.AdActionHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CreativeHandler extends BaseHandler {
    /**
     * Holds the callback from the most recent JS call and is null until handleJsCall runs, so ids
     * that arrive before the first call are dropped.
     */
    private HandlerCallback callback;
    public CreativeListener creativeListener = new CreativeListener() {
        @Override
        public final void onCreativeId(final long creativeId) {
            if (CreativeHandler.this.callback != null) {
                // deliver to the JS side on the UI thread
                IoUtils.runOnUiThread(new TaskRunnable() {
                    @Override
                    public final void doTask() {
                        CreativeInfo creativeInfo = new CreativeInfo();
                        creativeInfo.creativeId = creativeId;
                        CreativeHandler.this.callback.onSuccess(creativeInfo);
                    }
                });
            }
        }
    };

    public interface CreativeListener {
        void onCreativeId(long creativeId);
    }

    /**
     * Payload for one id. Only toJson is used, and it writes creativeId under a single decoded
     * key; parseJson does nothing, and the private constructor keeps creation inside
     * CreativeHandler.
     */
    public static final class CreativeInfo implements JsonModel {
        public long creativeId;

        private CreativeInfo() {
        }

        @Override
        public final void parseJson(@Nullable JSONObject json) {
        }

        @Override
        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 216), this.creativeId);
            return json;
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 212);
    }

    @Override
    public final void onDestroy() {
        AdActionHelper.removeCreativeListener(this.creativeListener);
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        this.callback = callback;
        // Every call adds the same listener object; onDestroy removes it.
        AdActionHelper.addCreativeListener(this.creativeListener);
    }
}
