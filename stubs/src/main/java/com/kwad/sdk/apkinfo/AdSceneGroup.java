package com.kwad.sdk.apkinfo;

import com.kwad.sdk.core.response.model.ResponseModel;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's AdSceneGroup: the web packages to preload for one scene.
public class AdSceneGroup extends ResponseModel {
    public String sceneId;
    public List<ApkInfo> apkInfoList = new ArrayList<>();
}
