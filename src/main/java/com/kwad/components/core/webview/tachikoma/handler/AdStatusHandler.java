/*
 * Sends an ad template's status info to the JS side. On each JS call it sends the template's
 * current AdStatusInfo, and as an Observer it sends any non-null AdStatusInfo that an Observable
 * passes to update.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.zc.dc.ORIM;

import java.util.Observable;
import java.util.Observer;

public final class AdStatusHandler extends BaseHandler implements Observer {
    private AdTemplate mAdTemplate;

    public AdStatusHandler(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        super.handleJsCall(str, callback);
        // Each call is answered with the status held at that moment; later changes arrive through
        // update.
        send(this.mAdTemplate.mAdStatusInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.decrypt(new byte[]{}, 206);
    }

    @Override
    public final void update(Observable observable, Object obj) {
        AdStatusInfo adStatusInfo = (AdStatusInfo) obj;
        if (adStatusInfo != null) {
            send(adStatusInfo);
        }
    }
}
