package com.kwad.components.offline.api;

// Stand-in for the Kuaishou ad SDK's InitCallBack: whether an offline component started (and whether its
// native library came with it), or its error.
public class InitCallBack {
    public void onSuccess(boolean loadedBySo) {
    }

    public void onError(int code) {
    }
}
