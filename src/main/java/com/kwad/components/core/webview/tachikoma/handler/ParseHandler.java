/*
 * Parses the JSON of each JS call into a CardDataResponse and passes it to the listener given at
 * construction. The callback is never answered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.data.card.CardDataResponse;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParseHandler implements WebHandler {
    private ParseResultListener listener;

    public interface ParseResultListener {
        void onParsed(CardDataResponse cardDataResponse);
    }

    public ParseHandler(ParseResultListener parseResultListener) {
        this.listener = parseResultListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.decrypt(new byte[]{}, 139);
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        CardDataResponse cardDataResponse = new CardDataResponse();
        try {
            // A JSONException is only logged, and the listener still receives the response object,
            // so it must cope with fields that were never set.
            cardDataResponse.parseJson(new JSONObject(str));
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        // Copied to a local before the null check. The field is set only in the constructor, so it
        // is null only if the constructor received null.
        ParseResultListener parseResultListener = this.listener;
        if (parseResultListener != null) {
            parseResultListener.onParsed(cardDataResponse);
        }
    }

    @Override
    public final void onDestroy() {
    }
}
