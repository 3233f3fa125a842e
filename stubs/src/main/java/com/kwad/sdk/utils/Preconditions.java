package com.kwad.sdk.utils;

import android.text.TextUtils;

// Stand-in for the Kuaishou ad SDK's Preconditions: called members only.
public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkNotNulls(Object... values) {
        for (Object value : values) {
            checkNotNull(value);
        }
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
