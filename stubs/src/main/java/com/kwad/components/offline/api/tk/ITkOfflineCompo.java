package com.kwad.components.offline.api.tk;

import com.kwad.components.offline.api.IOfflineCompo;

// Stand-in for the Kuaishou ad SDK's template-engine offline component.
public interface ITkOfflineCompo extends IOfflineCompo<Object> {
}
