package com.kwad.sdk.api.loader;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's API loader's Wrapper: the SDK is not loaded as a separate package
// here, so a context needs no wrapping and nothing is kept per context.
public final class Wrapper {
    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static void onDestroy(Context context) {
    }
}
