package com.kwad.sdk.core.imageloader;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's ImageLoaderInfo: the fields its in-tree parser
// (core.json.parser.ImageLoaderInfoJsonParser) reads and writes.
public class ImageLoaderInfo extends ResponseModel {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;
}
