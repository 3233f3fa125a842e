package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.bridge.listener.CardDataListener;
import com.kwad.sdk.core.webview.data.card.CardDataResponse;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import org.json.JSONObject;

// Stand-in for what the Kuaishou ad SDK's download handlers share: the page's call carries the card data
// of a download, which is handed to the card's listener.
abstract class CardDataHandlerBase implements WebHandler {
    final WebCardContext context;
    private CardDataListener listener;

    CardDataHandlerBase(WebCardContext context, CardDataListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        CardDataResponse response = new CardDataResponse();
        try {
            response.parseJson(new JSONObject(data));
        } catch (Exception ignored) {
        }
        if (listener != null) {
            listener.onCardData(response);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
