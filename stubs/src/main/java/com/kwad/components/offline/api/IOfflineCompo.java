package com.kwad.components.offline.api;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's offline component: a component loaded from a plugin, started with
// what the host hands it and telling its callback whether it started.
public interface IOfflineCompo<H> {
    void init(Context context, H host, InitCallBack callback);
}
