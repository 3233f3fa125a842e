package com.bytedance.bdtracker;

/** Stand-in for the AppLog SDK's string helpers (not served). */
public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
