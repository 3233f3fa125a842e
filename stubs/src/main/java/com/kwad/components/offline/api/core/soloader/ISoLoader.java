package com.kwad.components.offline.api.core.soloader;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's ISoLoader: loads an offline component's native libraries.
public interface ISoLoader {
    void loadSo(Context context, SoLoadListener listener);
}
