package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's LandingPageLauncher: opens an ad's landing page.
public final class LandingPageLauncher {
    public static void launch(Context context, AdTemplate adTemplate) {
        AdWebViewActivityProxy.launch(context, adTemplate);
    }
}
