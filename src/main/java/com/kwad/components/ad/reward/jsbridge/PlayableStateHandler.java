/*
 * Relays status changes from the caller context's playable controller to the script side: the
 * handler registers itself as a listener on construction and sends each JsResultStatus through
 * sendToJs. onDestroy unregisters it and drops the controller, so no further statuses are relayed.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;

import com.zc.dc.O0000;

public final class PlayableStateHandler extends BaseHandler implements JsStatusHandler.StatusListener {

    @Nullable
    private PlayableController playable;

    public PlayableStateHandler(AdRewardCallerContext callerContext) {
        playable = callerContext.playable;
        // With no playable controller, nothing is registered and this handler never sends
        // anything.
        if (playable != null) {
            playable.registerListener(this);
        }
    }

    @Override
    public final void onStatusChanged(JsStatusHandler.JsResultStatus status) {
        sendToJs(status);
    }

    @Override
    @NonNull
    public final String getKey() {
        return O0000.O0000(new byte[]{},
                192);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (playable != null) {
            playable.unregisterListener(this);
            playable = null;
        }
    }
}
