package com.kwad.sdk.utils;

import android.text.TextUtils;

// Stand-in for the Kuaishou ad SDK's StringUtils: called members only.
public class StringUtils {
    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** True for null, "" and the text "null". */
    public static boolean isNullString(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value);
    }
}
