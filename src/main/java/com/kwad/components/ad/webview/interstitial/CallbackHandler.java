package com.kwad.components.ad.webview.interstitial;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import com.zc.dc.StringDecoder;

public final class CallbackHandler implements WebHandler {
    private HandlerCallback callback;

    @Override
    public final void setCallback(String key, @NonNull HandlerCallback callback) {
        this.callback = callback;
    }

    public final void invokeCallback() {
        HandlerCallback handlerCallback = this.callback;
        if (handlerCallback != null) {
            handlerCallback.onResult(null);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt(new byte[0], 79);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }
}
