package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's ScreenOrientationUtils: called members only.
public final class ScreenOrientationUtils {
    public static boolean isOrientationPortrait() {
        Context context = ServiceProvider.getContext();
        return context == null || context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
