package com.kwad.sdk.utils;

import android.text.TextUtils;

import java.util.List;

// Stand-in for the Kuaishou ad SDK's CheckUtils: called members only.
public final class CheckUtils {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** True when both are set and equal, or the pattern ends in '*' and the value starts with what precedes it. */
    public static boolean matches(String pattern, String value) {
        if (TextUtils.isEmpty(pattern) || value == null) {
            return false;
        }
        if (pattern.endsWith("*")) {
            return value.startsWith(pattern.substring(0, pattern.length() - 1));
        }
        return pattern.equals(value);
    }
}
