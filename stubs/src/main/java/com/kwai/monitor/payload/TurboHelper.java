package com.kwai.monitor.payload;

import android.content.Context;

/** Stand-in for Kuaishou's TurboHelper (attribution SDK, not rebuilt): the APK carries no Kuaishou channel. */
public final class TurboHelper {
    private TurboHelper() {
    }

    public static String getChannel(Context context) {
        return "";
    }
}
