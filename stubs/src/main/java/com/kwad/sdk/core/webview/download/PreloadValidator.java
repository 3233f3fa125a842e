package com.kwad.sdk.core.webview.download;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.apkinfo.ApkInfo;
import com.kwad.sdk.core.webview.cache2.WebCacheFiles;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

// Stand-in for the Kuaishou ad SDK's preload validator: a downloaded web package is kept when its file
// is there and unpacks into the package's folder.
public final class PreloadValidator {
    public static boolean validate(Context context, ApkInfo apkInfo) {
        if (apkInfo == null || TextUtils.isEmpty(apkInfo.localPath) || !FileUtils.isValidFile(new File(apkInfo.localPath))) {
            return false;
        }
        try {
            WebCacheFiles.unzip(context, apkInfo.localPath, WebCacheFiles.getSubDir(context, apkInfo.md5));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
