/*
 * Answers every script call with a TachikomaFrameInfo that carries the frame value fixed at
 * construction, ignoring the params.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFrameInfo;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

public final class FrameJsHandler implements WebHandler {

    /**
     * Set only in the constructor, so every reply from this instance reports the same frame.
     */
    private int frameValue;

    public FrameJsHandler(int frame) {
        this.frameValue = frame;
    }

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.O0000(new byte[]{},
                149);

    }

    /**
     * No listener or references are held, so there is nothing to clear.
     */
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handleJsCall(final String params, @NonNull final HandlerCallback callback) {
        TachikomaFrameInfo frameInfo = new TachikomaFrameInfo();
        frameInfo.frame = frameValue;
        callback.onSuccess(frameInfo);
    }

}
