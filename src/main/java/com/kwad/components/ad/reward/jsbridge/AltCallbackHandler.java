/*
 * Turns each script call into a call to the overridable onEvent hook, ignoring params and
 * callback; the hook is empty here, so subclasses supply the behavior.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

public class AltCallbackHandler
        implements WebHandler {

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.O0000(new byte[]{}, 109);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String params, @NonNull HandlerCallback callback) {
        onEvent();
    }

    private Listener listener;

    /**
     * Empty by default; override it to react to each script call.
     */
    public void onEvent() {
    }

    public interface Listener {

    }
}
