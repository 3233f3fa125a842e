package com.kwad.components.core.plugin.loader.wrapper;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;

// Stand-in for the Kuaishou ad SDK's CompoWrapper: an offline component's name.
public class CompoWrapper implements IOfflineCompoWrapper {
    private final String name;

    public CompoWrapper(String name) {
        this.name = name;
    }

    @Override
    public String getCompoName() {
        return name;
    }
}
