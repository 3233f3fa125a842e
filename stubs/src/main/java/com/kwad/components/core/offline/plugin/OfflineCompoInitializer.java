package com.kwad.components.core.offline.plugin;

import android.content.Context;

import com.kwad.components.offline.obiwan.ObiwanCompo;
import com.kwad.components.offline.tk.TkCompo;

// Stand-in for the Kuaishou ad SDK's offline component initializer: initOC starts the template engine and
// log components (the calls the SDK's build generates from their InvokeBy annotations).
public final class OfflineCompoInitializer {
    public static void initOC(Context context) {
        TkCompo.initOfflineCompo(context);
        ObiwanCompo.initOfflineCompo(context);
    }
}
