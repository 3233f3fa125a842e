package com.kwad.sdk.core.adlog.c;

import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;

// Stand-in for the Kuaishou ad SDK's ad-log params builder under its short name: the click's shake force,
// slide style and slide distance go into the log's parameters.
public class b {
    public final AdLogParamsBuilder params = new AdLogParamsBuilder();

    public b l(double shakeForce) {
        params.setClickRatio(shakeForce);
        return this;
    }

    public b cU(int slideStyle) {
        params.setActionSubType(slideStyle);
        return this;
    }

    public b cV(int slideDistanceDip) {
        params.setItemPosition(slideDistanceDip);
        return this;
    }
}
