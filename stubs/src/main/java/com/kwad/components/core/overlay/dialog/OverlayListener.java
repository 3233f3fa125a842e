package com.kwad.components.core.overlay.dialog;

// Stand-in for the Kuaishou ad SDK's overlay close listener: told when the overlays have all gone.
public class OverlayListener {
    public void onClose() {
    }
}
