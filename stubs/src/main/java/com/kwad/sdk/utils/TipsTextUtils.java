package com.kwad.sdk.utils;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's TipsTextUtils: the tip shown when a download card can't show.
public final class TipsTextUtils {
    public static String getFallbackTips(Context context) {
        return context.getString(com.pineapple.weather.R.string.ksad_download_tips_fallback);
    }
}
