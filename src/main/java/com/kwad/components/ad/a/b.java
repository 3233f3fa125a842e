/*
 * Request that puts a position string and a list of strings into its body, with the list sent as a
 * JSON array. buildBaseBody and buildBaseHeader override the base class hooks. The body hook adds
 * fixed fields and the API version name and code from the service registry. The header hook adds
 * one header only when a framework flag is set. The target URL comes from h_2.Ab().
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.components.d;
import com.kwad.sdk.core.network.b_2;
import com.kwad.sdk.h_2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.f;
import com.zc.dc.ORIM;

import java.util.List;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;

public final class b extends b_2
{
    public b(String pos, List<String> data) {
        putBody(StringDecoder.decode(new byte[]{}, 112), pos);
        // Each list element becomes one JSON array entry, and the list's order is kept.
        JSONArray jsonArray = new JSONArray(data);
        putBody(ORIM.decrypt(new byte[]{}, 186), jsonArray);
    }

    @Override
    public final void buildBaseBody() {
        putBody(StringDecoder.decode(new byte[]{}, 238), ORIM.decrypt(new byte[]{}, 89));
        putBody(ORIM.decrypt(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 94));
        putBody(ORIM.decrypt(new byte[]{}, 227), 3037605);
        // Both version values are read from the same registered f service at build time, not at
        // construction.
        putBody(ORIM.decrypt(new byte[]{}, 56), ServiceProvider.get(f.class).getApiVersion());
        putBody(StringDecoder.decode(new byte[]{}, 96), ServiceProvider.get(f.class).getApiVersionCode());
        putBody(StringDecoder.decode(new byte[]{}, 184), 1);
    }

    @Override
    public final void buildBaseHeader() {
        // When this flag is false, the request gets no extra header and d.f is not called.
        if (com.kwad.framework.a.a.mi) {
            d.f(DevelopMangerComponents.class);
            addHeader(ORIM.decrypt(new byte[]{}, 240), ORIM.decrypt(new byte[]{}, 131));
        }
    }

    @Override
    public final String getUrl() {
        return h_2.Ab();
    }
}
