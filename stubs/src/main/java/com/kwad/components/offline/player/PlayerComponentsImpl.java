package com.kwad.components.offline.player;

import com.kwad.components.core.plugin.api.player.PlayerComponents;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;

// Stand-in for the Kuaishou ad SDK's PlayerComponentsImpl: the started player component as the SDK registers it.
public class PlayerComponentsImpl implements PlayerComponents {
    private final IAdWaynePlayerOfflineCompo compo;

    public PlayerComponentsImpl(IAdWaynePlayerOfflineCompo compo) {
        this.compo = compo;
    }
}
