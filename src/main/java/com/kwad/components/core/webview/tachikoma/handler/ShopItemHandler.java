/*
 * Receives a page message describing a live shop item, logs its raw text, parses it into a
 * TKAdLiveShopItemInfo and hands that to the listener on the UI thread. The listener is fixed by
 * the constructor, and onDestroy leaves it in place. The callback argument of handle is never
 * used.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.IoUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ShopItemHandler implements WebHandler {
    private ShopItemListener listener;

    public interface ShopItemListener {
        void onShopItem(TKAdLiveShopItemInfo tKAdLiveShopItemInfo);
    }

    public ShopItemHandler(ShopItemListener shopItemListener) {
        this.listener = shopItemListener;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 46);
    }

    @Override
    public final void handle(String str, @NonNull HandlerCallback callback) {
        // Catching Exception rather than only JSONException means any failure while logging,
        // parsing or posting is logged and swallowed. In that case no listener call is posted.
        try {
            Logger2.d(StringDecoder.decode(new byte[]{}, 187),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 17))
                            .append(str).toString());

            // Declared final so the anonymous Runnable can capture it. Parsing happens on the
            // calling thread, and only the delivery is deferred to the UI thread.
            final TKAdLiveShopItemInfo shopItemInfo = new TKAdLiveShopItemInfo();
            shopItemInfo.parseJson(new JSONObject(str));
            IoUtils.postOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // The null check runs when the task executes, not when it is posted, so a
                    // listener passed as null to the constructor makes each posted task do
                    // nothing.
                    if (ShopItemHandler.this.listener != null) {
                        ShopItemHandler.this.listener.onShopItem(shopItemInfo);
                    }
                }
            });
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }
}
