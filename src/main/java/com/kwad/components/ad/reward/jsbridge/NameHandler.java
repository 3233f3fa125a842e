/*
 * Sends a NameData object to the script side whenever sendDefault is called, using the inherited
 * sendToJs.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

public final class NameHandler extends BaseHandler {

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.O0000(new byte[]{}, 214);
    }

    public final void sendDefault() {
        sendToJs(new NameData());
    }

    @KsJson
    public static class NameData extends ResponseModel {
        /**
         * Each new NameData starts with this default name, so every sendDefault call sends the
         * same value.
         */
        public String name = O0000.O0000(new byte[]{}, 167);
    }
}
