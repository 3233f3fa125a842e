package com.kwad.sdk.core.response.model;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's AdTemplate: one ad response item, holding its ads and the state
// the SDK keeps while showing it.
public class AdTemplate extends ResponseModel {
    public long llsid;
    public long posId;
    public SceneImpl mAdScene;
    public List<AdInfo> adInfoList = new ArrayList<>();
    public AdStatusInfo mAdStatusInfo = new AdStatusInfo();
    public String installFrom;
    public boolean mInstallApkFormUser;
    public boolean mInstallApkFromSDK;
    public boolean mClickOpenAppStore;
}
