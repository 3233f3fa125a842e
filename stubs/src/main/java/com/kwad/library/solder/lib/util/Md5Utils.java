package com.kwad.library.solder.lib.util;

import com.kwad.sdk.utils.HashUtils;

// Stand-in for the Kuaishou ad SDK's plugin library's Md5Utils: the MD5 (hex) of a text.
public final class Md5Utils {
    public static String getMD5(String text) {
        return HashUtils.hash(text);
    }
}
