package com.bytedance.ads.convert.hume.readapk;

import android.content.Context;

import com.bytedance.hume.readapk.comment.ZipCommentReader;

import java.io.File;

/**
 * Stand-in for the Hume SDK's channel call (attribution SDK, not rebuilt): the channel the ad platform wrote into the
 * installed APK's trailing comment.
 */
public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) return "";
        String channel = ZipCommentReader.readTrailingComment(new File(apk));
        return channel == null ? "" : channel;
    }
}
