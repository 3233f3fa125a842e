/*
 * Turns a JS call into a plain hook: handleJsCall ignores its argument and its callback and calls
 * onInvoke, which subclasses override. The base onInvoke does nothing.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import com.zc.dc.StringDecoder;

public class HookHandler implements WebHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 213);
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        onInvoke();
    }

    public void onInvoke() {
    }

    @Override
    public final void onDestroy() {
    }
}
