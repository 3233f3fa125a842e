package com.kwad.components.core.webview.tachikoma.callback;

// Stand-in for the Kuaishou ad SDK's TkRenderListener: told when a template has loaded or changed state.
public class TkRenderListener {
    public void onTkLoaded(String state, long refreshType, long refreshStartTime, long refreshEndTime) {
    }

    public void onTkStateChanged(String state) {
    }
}
