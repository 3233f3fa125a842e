/*
 * Sends a list of ad templates to the script side: sendTemplates wraps the list in an
 * AdResultData, wraps that in a JsCardCloseHandler.ResultPayload, and passes the result to the
 * inherited sendToJs.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.JsCardCloseHandler;
import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

import com.zc.dc.O0000;

public final class TemplateListHandler extends BaseHandler {

    /**
     * The list must not be null; an empty list is wrapped and sent as is.
     */
    public final void sendTemplates(@NonNull List<AdTemplate> list) {
        AdResultData data = new AdResultData();
        data.setAdTemplateList(list);
        sendToJs(new JsCardCloseHandler.ResultPayload(data));
    }

    @Override
    @NonNull
    public final String getKey() {
        return O0000.O0000(new byte[]{}, 129);
    }
}
