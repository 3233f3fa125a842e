package com.kwad.sdk.utils;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's StorageUtils: called members only.
public final class StorageUtils {
    public static String getCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
