package com.kwad.sdk.utils;

import android.text.TextUtils;

// Stand-in for the Kuaishou ad SDK's StringHelper: called members only.
public final class StringHelper extends StringUtils {
    /** True unless the text is an http(s) address. */
    public static boolean isInvalidUrl(String url) {
        return TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"));
    }
}
