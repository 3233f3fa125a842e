/*
 * Sends DispatchParams to the JS side through the base class's send, but only while the enable
 * flag is set.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.DispatchParams;
import com.kwad.sdk.core.webview.handler.HandlerCallback;

import com.zc.dc.StringDecoder;

public final class DispatchHandler extends BaseHandler {
    /**
     * Starts true, and nothing in this class sets it to false, so dispatch always sends.
     */
    private boolean enable = true;

    public final void dispatch(DispatchParams dispatchParams) {
        if (this.enable) {
            super.send(dispatchParams);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 21);
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        super.handleJsCall(str, callback);
    }
}
