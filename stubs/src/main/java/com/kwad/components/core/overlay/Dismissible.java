package com.kwad.components.core.overlay;

// Stand-in for the Kuaishou ad SDK's Dismissible: something shown that can be taken away.
public interface Dismissible {
    void dismiss();
}
