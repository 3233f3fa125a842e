package com.kwad.components.offline.tk;

import com.kwad.components.core.offline.api.tk.TkComponents;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;

// Stand-in for the Kuaishou ad SDK's TkComponentsImpl: the started template engine as the SDK registers it
// (nothing in the app calls into it); the engine reads the SDK config itself, so an update has nothing to hand on.
public class TkComponentsImpl implements TkComponents {
    public TkComponentsImpl(ITkOfflineCompo compo) {
    }

    public void updateConfigs() {
    }
}
