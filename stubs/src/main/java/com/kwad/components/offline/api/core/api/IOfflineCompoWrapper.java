package com.kwad.components.offline.api.core.api;

// Stand-in for the Kuaishou ad SDK's IOfflineCompoWrapper: names an offline component to the plugin library.
public interface IOfflineCompoWrapper {
    String getCompoName();
}
