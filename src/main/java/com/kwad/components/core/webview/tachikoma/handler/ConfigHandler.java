/*
 * Answers each JS call with the object from ConfigManager2.getConfig and ignores the call's
 * argument string; it holds no state, so onDestroy has nothing to release.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import com.zc.dc.StringDecoder;

public final class ConfigHandler implements WebHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 112);
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        callback.onSuccess(ConfigManager2.getConfig());
    }

    @Override
    public final void onDestroy() {
    }
}
