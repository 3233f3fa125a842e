package com.kwad.sdk.core.scene;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's URLPackage: the fields its in-tree parser (core.json.parser.UrlPackageParser)
// reads and writes.
public class URLPackage extends ResponseModel {
    public int page;
    public String identity;
}
