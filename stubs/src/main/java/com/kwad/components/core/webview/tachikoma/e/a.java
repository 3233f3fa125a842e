package com.kwad.components.core.webview.tachikoma.e;

// Stand-in for the Kuaishou ad SDK's template event hub under its short name: tells running templates an ad
// event; the template engine is an offline component the app does not hold, so no template hears it.
public final class a {
    private static final a INSTANCE = new a();

    public static a uV() {
        return INSTANCE;
    }

    public void aT(int event) {
    }
}
