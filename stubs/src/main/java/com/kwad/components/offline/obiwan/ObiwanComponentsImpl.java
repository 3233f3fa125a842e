package com.kwad.components.offline.obiwan;

import com.kwad.components.core.offline.api.obiwan.ObiwanComponents;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.core.log.Logger2;

// Stand-in for the Kuaishou ad SDK's ObiwanComponentsImpl: the started log component as the SDK registers
// it: its log takes the SDK's lines (into Android's log under the component's tag).
public class ObiwanComponentsImpl implements ObiwanComponents {
    private final IObiwanOfflineCompo compo;
    private final Logger2.Printer log = (priority, tag, msg) -> android.util.Log.println(priority, "Obiwan/" + tag, msg);

    public ObiwanComponentsImpl(IObiwanOfflineCompo compo) {
        this.compo = compo;
    }

    public Logger2.Printer getLog() {
        return log;
    }

    public void updateConfigs() {
    }
}
