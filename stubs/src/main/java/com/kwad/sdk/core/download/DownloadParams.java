package com.kwad.sdk.core.download;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's DownloadParams: what a download's notification shows of its app.
public class DownloadParams extends ResponseModel {
    public String mDownloadid;
    public int mTaskId;
    public String mAppName;
    public String mPkgname;
    public String mAppIcon;
    public long mAppSize;
    public String filePath;
    public boolean requestInstallPermission;
    public String mVersion;
    public String mVersionCode;
    public String mFileMd5;
    public String mFileUrl;
    public String mShortDesc;
    public boolean downloadEnablePause;
    public int downloadPlace;
}
