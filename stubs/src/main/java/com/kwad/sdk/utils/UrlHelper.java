package com.kwad.sdk.utils;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's UrlHelper: gives the ad's URL back as it is (the SDK's macro table is not in the tree).
public final class UrlHelper {
    public static String processUrl(Context context, String url, boolean clientProofreadTime) {
        return url == null ? "" : url;
    }
}
