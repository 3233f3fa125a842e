package com.kwad.components.core.internal.api;

// Stand-in for the Kuaishou ad SDK's AdLifecycleListener: told when an ad is shown (attached) and leaves.
public interface AdLifecycleListener {
    void onAdAttached(AdItem adItem);

    void onAdDetached(AdItem adItem);
}
