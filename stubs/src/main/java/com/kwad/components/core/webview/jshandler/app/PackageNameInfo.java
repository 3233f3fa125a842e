package com.kwad.components.core.webview.jshandler.app;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's PackageNameInfo: the fields its in-tree parser
// (core.json.parser.PackageInfoJsonParser) reads and writes.
public class PackageNameInfo extends ResponseModel {
    public String packageName;
}
