/*
 * Request built from a request model. It puts the current time in milliseconds into its body and
 * targets the URL returned by h_2.Aa().
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.h_2;
import com.zc.dc.ORIM;

public final class a extends com.kwad.components.core.request.a {
    public a(final com.kwad.components.core.request.model.a requestModel) {
        super(requestModel);
        putBody(ORIM.decrypt(new byte[]{}, 234), System.currentTimeMillis());
    }

    @Override
    public final String getUrl() {
        return h_2.Aa();
    }
}
