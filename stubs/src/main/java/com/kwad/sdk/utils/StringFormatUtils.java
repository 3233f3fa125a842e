package com.kwad.sdk.utils;

// Stand-in for the Kuaishou ad SDK's StringFormatUtils: fills a format with its argument.
public class StringFormatUtils {
    public static String format(String format, String arg) {
        try {
            return String.format(format, arg);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
