package com.kwad.components.core.page.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AdStyleInfo: the fields its in-tree parser
// (core.json.parser.AdStyleInfoParser) reads and writes.
public class AdStyleInfo extends ResponseModel {
    public int adStyle;
    public int extraStyle;
}
