package com.kwad.components.offline.api.obiwan;

import com.kwad.components.offline.api.IOfflineCompo;

// Stand-in for the Kuaishou ad SDK's log offline component (Obiwan).
public interface IObiwanOfflineCompo extends IOfflineCompo<Object> {
}
