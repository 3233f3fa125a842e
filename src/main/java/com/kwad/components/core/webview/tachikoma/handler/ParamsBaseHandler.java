/*
 * Parses the JSON of each JS call into PageParams and hands them to the subclass's handleParams.
 * Subclasses supply only that method, since getKey, onDestroy and handleJsCall are final.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.PageParams;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParamsBaseHandler implements WebHandler {
    public abstract void handleParams(PageParams pageParams);

    @Override
    public final void onDestroy() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.decrypt(new byte[]{}, 17);
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        PageParams pageParams = new PageParams();
        try {
            // Bad JSON is printed and handleParams is skipped, and the callback is never answered.
            // Runtime exceptions thrown by handleParams are not caught here.
            pageParams.parseJson(new JSONObject(str));
            handleParams(pageParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
