package com.kwad.components.core.webview.tachikoma;

// Stand-in for the Kuaishou ad SDK's TKRenderFailReason: why a template was not rendered.
public enum TKRenderFailReason {
    SWITCH_CLOSE, TK_FILE_LOAD_ERROR
}
