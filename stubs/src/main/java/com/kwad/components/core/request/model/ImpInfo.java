package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.internal.api.SceneImpl;

// Stand-in for the Kuaishou ad SDK's ImpInfo: the impression an ad request asks for, from its scene.
public class ImpInfo extends ResponseModel {
    public SceneImpl adScene;
    public long posId;
    public int adNum;
    public int adStyle;
    public long pageScene;
    public long subPageScene;
    public long entryScene;
    public int action;
    public int width;
    public int height;
    public long cpmBidFloor;
    public int screenOrientation;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String sdkExtraData;
    public String promoteId;
    public String comment;
    public String backUrl;
    public String extraData;

    public ImpInfo(SceneImpl scene) {
        adScene = scene == null ? new SceneImpl() : scene;
        posId = adScene.getPosId();
        adNum = adScene.getAdNum();
        adStyle = adScene.getAdStyle();
    }
}
