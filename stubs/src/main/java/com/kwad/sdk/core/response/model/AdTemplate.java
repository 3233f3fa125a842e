package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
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
    public int adStyle;
    public boolean fromCache;
    public boolean mIsForceJumpLandingPage;
    public long mCurPlayTime = -1;
    public long downloadSize;
    public int downloadType;
    public int downloadStatus;

    /** What tells this ad apart in the SDK's registries: its request and creative. */
    public String getUniqueId() {
        return llsid + "_" + AdTemplateHelper.getCreativeId(this);
    }

    public void setmCurPlayTime(long playTime) {
        mCurPlayTime = playTime;
    }

    public void setDownloadSize(long size) {
        downloadSize = size;
    }

    public void setDownloadType(int type) {
        downloadType = type;
    }

    public void setDownloadStatus(int status) {
        downloadStatus = status;
    }
}
