package com.kwad.sdk.core.webview.data.event;

import com.kwad.sdk.core.webview.data.card.CardDataResponse;

// Stand-in for the Kuaishou ad SDK's WebViewEventListener: told the card data a web card reports.
public interface WebViewEventListener {
    void onWebViewEvent(CardDataResponse cardData);
}
