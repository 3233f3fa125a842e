/*
 * A WebHandler that accepts calls and does nothing with them. getKey and onDestroy are final, so
 * subclasses can override only handleJsCall, which is empty here.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

public class EmptyHandler implements WebHandler {
    @Override
    public final void onDestroy() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.decrypt(new byte[]{}, 204);
    }

    @Override
    public void handleJsCall(String str, @NonNull HandlerCallback callback) {
    }
}
