package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AdRequestParamInfo: an item of StatusInfo's request list. The tree holds no
// parser for it and names none of its fields, so an item read from JSON stays empty.
public class AdRequestParamInfo extends ResponseModel {
}
