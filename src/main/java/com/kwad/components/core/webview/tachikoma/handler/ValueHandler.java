/*
 * Pushes an int to the JS side: sendValue wraps it in OrientationParams and sends it through the
 * base class. JS calls go straight to the base handler.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.OrientationParams;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.zc.dc.ORIM;

public final class ValueHandler extends BaseHandler {
    @Override
    @NonNull
    public final String getKey() {
        return ORIM.decrypt(new byte[]{}, 26);
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        super.handleJsCall(str, callback);
    }

    public final void sendValue(int value) {
        OrientationParams orientationParams = new OrientationParams();
        // The value is stored as given, with no range check.
        orientationParams.orientation = value;
        super.send(orientationParams);
    }
}
