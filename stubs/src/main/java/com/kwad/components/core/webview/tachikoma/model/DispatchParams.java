package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's tachikoma state sent to a page (DispatchParams): its state, visibility and pause.
public class DispatchParams extends ResponseModel {
    public int state;
    public boolean visible;
    public boolean paused;
}
