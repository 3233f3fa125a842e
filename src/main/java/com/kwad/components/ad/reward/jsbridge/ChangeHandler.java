/*
 * Forwards each TachikomaState given to dispatchHandler to the script side through the inherited
 * sendToJs, under the key returned by getKey.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;

import com.zc.dc.O0000;

public final class ChangeHandler extends BaseHandler {

    public final void dispatchHandler(TachikomaState tachikomaState) {
        super.sendToJs(tachikomaState);
    }


    @Override
    @NonNull
    public final String getKey() {
        return O0000.O0000(new byte[]{}, 209);
    }
}
