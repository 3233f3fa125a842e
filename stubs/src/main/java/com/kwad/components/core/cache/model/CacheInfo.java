package com.kwad.components.core.cache.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's CacheInfo: the fields its in-tree parser
// (core.json.parser.CacheInfoJsonParser) reads and writes.
public class CacheInfo extends ResponseModel {
    public String cacheUrl;
    public long cacheSize;
    public long createTime;
    public long expireTime;
    public String cachePath;
}
