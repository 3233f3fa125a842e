package com.kwad.components.core.webview.tachikoma.component;

// Stand-in for the Kuaishou ad SDK's TachiKomaComponents: the template engine's services a template dialog
// renders with (the engine is an offline component the app does not hold).
public interface TachiKomaComponents {
}
