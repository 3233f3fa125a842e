/*
 * Answers a JS call with a height read from a HeightProvider, wrapped in a HeightResult that
 * serialises to a one-field JSON object. The provider is fixed at construction. If the provider is
 * null, the call gets no reply at all.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class HeightHandler extends BaseHandler {
    private final HeightProvider heightProvider;

    public interface HeightProvider {
        @MainThread
        int getHeight();
    }

    /**
     * Only toJson matters here: it writes height under one decoded key. parseJson is empty, and
     * the constructor is private to this class.
     */
    public static final class HeightResult implements JsonModel {
        public int height;

        private HeightResult() {
        }

        @Override
        public final void parseJson(@Nullable JSONObject json) {
        }

        @Override
        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 25), this.height);
            return json;
        }
    }

    public HeightHandler(HeightProvider heightProvider) {
        this.heightProvider = heightProvider;
    }

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.decrypt(new byte[]{}, 35);
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        HeightResult heightResult = new HeightResult();
        HeightProvider provider = this.heightProvider;
        if (provider != null) {
            heightResult.height = provider.getHeight();
            callback.onSuccess(heightResult);
        }
    }

    @Override
    public final void onDestroy() {
    }
}
