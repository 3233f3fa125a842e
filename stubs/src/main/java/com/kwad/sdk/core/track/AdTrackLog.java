package com.kwad.sdk.core.track;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AdTrackLog: the tracking record an ad log carries.
public class AdTrackLog extends ResponseModel {
    public String templateId;
    public long sceneId;
}
