package com.kwad.sdk.utils;

import android.content.res.Configuration;

import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's OrientationUtils: whether the app shows in landscape.
public final class OrientationUtils {
    public static boolean isLandscape() {
        return ServiceProvider.getContext() != null && ServiceProvider.getContext().getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
