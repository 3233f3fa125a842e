/*
 * Bridges a script call into a plain native callback: the owner registers an ActionListener with
 * setListener, and each call to handleJsCall fires onTriggered, ignoring the params and never
 * answering the callback.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import com.zc.dc.O0000;

public final class ActionJsHandler implements WebHandler {

    private ActionListener listener;

    public final void setListener(final ActionListener listener) {
        this.listener = listener;
    }


    @Override
    @NonNull
    public final String getKey() {
        return O0000.O0000(new byte[]{}, 203);
    }

    @Override
    public final void onDestroy() {
        // Once the listener is dropped here, calls that arrive after destroy are silently ignored.
        this.listener = null;
    }

    @Override
    public final void handleJsCall(final String params, @NonNull final HandlerCallback callback) {
        if (listener != null) {
            listener.onTriggered();
        }
    }

    public interface ActionListener {
        void onTriggered();
    }
}
