package com.kwad.components.core.plugin.loader;

import android.content.Context;

import com.kwad.components.offline.player.OfflinePlayerCompo;

// Stand-in for the Kuaishou ad SDK's offline component initializer of the plugin loader: initOC starts the
// video player component (the call the SDK's build generates from its InvokeBy annotation).
public final class OfflineCompoInitializer {
    public static void initOC(Context context) {
        OfflinePlayerCompo.initOC(context);
    }
}
