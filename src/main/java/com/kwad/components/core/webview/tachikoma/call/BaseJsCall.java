/*
 * Turns a varargs call into a typed bridge call: when the first argument is a String it is read as
 * JSON text, parsed into JsBridgeHandler.Params and passed to the subclass's onCall. Any Throwable
 * from parsing or from onCall is logged and swallowed, and call always returns null.
 */
package com.kwad.components.core.webview.tachikoma.call;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.sdk.components.CallHandler;
import com.kwad.sdk.core.log.Logger2;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public abstract class BaseJsCall implements CallHandler {

    @Override
    public final Object call(@Nullable Object... objects) {
        try {
            // This decoded default is used whenever no String argument is given.
            String paramJsonStr = StringDecoder.decode(new byte[]{}, 170);
            // a string first argument carries the JSON params
            if (objects != null && objects.length > 0 && objects[0] instanceof String) {
                paramJsonStr = (String) objects[0];
            }
            JsBridgeHandler.Params params = new JsBridgeHandler.Params();
            params.parseJson(new JSONObject(paramJsonStr));
            onCall(params);
        } catch (Throwable e) {
            Logger2.printStackTraceOnly(e);
        }
        return null;
    }

    public abstract void onCall(JsBridgeHandler.Params params);

}
