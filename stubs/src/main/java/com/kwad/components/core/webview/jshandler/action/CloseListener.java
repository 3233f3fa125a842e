package com.kwad.components.core.webview.jshandler.action;

// Stand-in for the Kuaishou ad SDK's CloseListener: told when the page asks to close.
public interface CloseListener {
    void onClose();
}
