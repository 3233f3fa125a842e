package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's AdProductInfo (not served by any registry): called members only.
public class AdProductInfo extends ResponseModel {
}
