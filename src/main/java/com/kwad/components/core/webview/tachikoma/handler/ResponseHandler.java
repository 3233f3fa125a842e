/*
 * Pushes ShowParams to the JS side: handleParams passes them straight to the base class's send. JS
 * calls fall through to the base handler unchanged.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.ShowParams;

import com.zc.dc.StringDecoder;

public final class ResponseHandler extends BaseHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 119);
    }

    public final void handleParams(ShowParams showParams) {
        super.send(showParams);
    }
}
