package com.kwad.sdk.core.webview.bridge.listener;

import com.kwad.sdk.core.webview.data.card.CardDataResponse;

// Stand-in for the Kuaishou ad SDK's CardDataListener: told the card data a page hands over.
public class CardDataListener {
    public void onCardData(CardDataResponse response) {
    }
}
