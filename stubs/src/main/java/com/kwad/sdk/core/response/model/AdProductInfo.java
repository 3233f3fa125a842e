package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's AdProductInfo: an ad's product (its fields come with the in-tree parsers' part).
public class AdProductInfo extends ResponseModel {
}
