/*
 * Sends a StatusData object to the script side whenever sendStatus is called, through the
 * inherited sendToJs.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.sdk.core.response.base.ResponseModel;

import com.zc.dc.O0000;

public final class StatusHandler extends BaseHandler {

    public final void sendStatus(boolean success) {
        StatusData data = new StatusData();
        // The boolean is sent as an int: true becomes status 1 and false becomes 0.
        data.status = success ? 1 : 0;
        sendToJs(data);
    }

    @Override
    @NonNull
    public final String getKey() {
        return O0000.O0000(new byte[]{}, 100);
    }

    @KsJson
    public static class StatusData extends ResponseModel {
        public int status;
    }

}
