package com.kwad.sdk.core.download;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.HashUtils;

import java.io.File;

// Stand-in for the Kuaishou ad SDK's DownloadPathHelper: where an ad's APK is downloaded to (the path the
// ad carries, else the download folder, named by the MD5 of its download URL).
public final class DownloadPathHelper {
    public static String getDownloadFilePath(AdInfo adInfo) {
        if (!TextUtils.isEmpty(adInfo.downloadFilePath)) {
            return adInfo.downloadFilePath;
        }
        Context context = ServiceProvider.getContext();
        File dir = new File(context.getCacheDir(), "ksad_download");
        return new File(dir, HashUtils.hash(adInfo.adConversionInfo.appDownloadUrl) + ".apk").getAbsolutePath();
    }
}
