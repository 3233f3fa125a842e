package com.kwad.sdk.core.response.base;

// Stand-in for the Kuaishou ad SDK's model base under its second package: the same base.
public abstract class ResponseModel extends com.kwad.sdk.core.response.model.ResponseModel {
}
