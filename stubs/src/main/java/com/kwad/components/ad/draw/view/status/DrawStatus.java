package com.kwad.components.ad.draw.view.status;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's DrawStatus: the fields its in-tree parser (core.json.parser.DrawStatusParser)
// reads and writes.
public class DrawStatus extends ResponseModel {
    public int status;
    public boolean enabled;
}
