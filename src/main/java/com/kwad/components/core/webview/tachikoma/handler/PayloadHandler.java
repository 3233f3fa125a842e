/*
 * Answers every JS call with the StyleParams given at construction, the same object each time, and
 * ignores the call's argument. If that object is null the callback gets no reply.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.StyleParams;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import com.zc.dc.StringDecoder;

public final class PayloadHandler implements WebHandler {
    /**
     * Set only in the constructor and there is no setter, so the reply never changes.
     */
    private StyleParams payload;

    public PayloadHandler(StyleParams styleParams) {
        this.payload = styleParams;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 129);
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        StyleParams styleParams = this.payload;
        if (styleParams != null) {
            callback.onSuccess(styleParams);
        }
    }

    @Override
    public final void onDestroy() {
    }
}
