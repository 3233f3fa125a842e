package com.kwad.components.offline.api.adWaynePlayer;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;

// Stand-in for the Kuaishou ad SDK's player init config: how the player loads its native libraries and
// which component it is.
public interface IAdWaynePlayerOfflineCompoInitConfig {
    ISoLoader soLoader();

    IOfflineCompoWrapper wrapper();
}
