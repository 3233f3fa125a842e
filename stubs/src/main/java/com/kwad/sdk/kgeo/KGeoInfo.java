package com.kwad.sdk.kgeo;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's KGeoInfo: the fields its in-tree parser (core.json.parser.GeoInfoParser) reads
// and writes.
public class KGeoInfo extends ResponseModel {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
