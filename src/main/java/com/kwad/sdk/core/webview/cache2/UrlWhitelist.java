/*
 * Exact-match lookup of a string against a fixed list loaded once when the class initialises.
 */
package com.kwad.sdk.core.webview.cache2;

import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.O0000;

public final class UrlWhitelist {

    /**
     * Filled only by the static initialiser with 15 entries and not modified afterwards.
     */
    private static final List<String> whitelist = new ArrayList<>();

    static {
        whitelist.add(O0000.O0000(new byte[]{}, 140));
        whitelist.add(O0000.O0000(new byte[]{}, 98));
        whitelist.add(O0000.O0000(new byte[]{}, 233));
        whitelist.add(ORIM.O0000(new byte[]{}, 15));
        whitelist.add(ORIM.O0000(new byte[]{}, 24));
        whitelist.add(ORIM.O0000(new byte[]{}, 126));
        whitelist.add(O0000.O0000(new byte[]{}, 10));
        whitelist.add(ORIM.O0000(new byte[]{}, 112));
        whitelist.add(ORIM.O0000(new byte[]{}, 0));
        whitelist.add(O0000.O0000(new byte[]{}, 115));
        whitelist.add(O0000.O0000(new byte[]{}, 248));
        whitelist.add(O0000.O0000(new byte[]{}, 23));
        whitelist.add(ORIM.O0000(new byte[]{}, 61));
        whitelist.add(ORIM.O0000(new byte[]{}, 4));
        whitelist.add(ORIM.O0000(new byte[]{}, 196));
    }

    /**
     * List.contains compares whole strings with equals, so matching is case-sensitive and linear;
     * a URL with extra query text or a different path does not match.
     */
    public static boolean isWhitelisted(String str) {
        return whitelist.contains(str);
    }
}
