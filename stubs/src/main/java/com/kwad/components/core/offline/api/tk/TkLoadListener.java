package com.kwad.components.core.offline.api.tk;

// Stand-in for the Kuaishou ad SDK's TkLoadListener: told when the template engine has loaded (where its
// library and component came from, and how long each took).
public interface TkLoadListener {
    void onLoadFinished(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime);
}
