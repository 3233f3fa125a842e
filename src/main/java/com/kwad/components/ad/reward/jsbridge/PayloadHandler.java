/*
 * Forwards each TachikomaSceneInfo passed to dispatchPayload to the script side through the
 * inherited sendToJs, under the key from getKey; it keeps no state of its own.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;
import com.zc.dc.ORIM;

public final class PayloadHandler extends BaseHandler {

    public final void dispatchPayload(TachikomaSceneInfo tachikomaSceneInfo) {
        super.sendToJs(tachikomaSceneInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.O0000(new byte[]{}, 61);
    }
}
