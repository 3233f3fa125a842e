package com.kwad.components.core.overlay;

// Stand-in for the Kuaishou ad SDK's overlay listener: told when an ad overlay is attached to a page and
// when it goes.
public interface OverlayListener {
    void onAttached();

    void onDetached();
}
