package com.kwad.components.core.webview.tachikoma.host;

// Stand-in for the Kuaishou ad SDK's TachikomaHost: where an interstitial page hosts its template.
public class TachikomaHost {
}
