package com.kwad.components.core.proxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's ProxyManager: the listeners of the SDK's pages. The SDK's pages are
// not in the app, so none opens.
public final class ProxyManager {
    private static final ProxyManager INSTANCE = new ProxyManager();
    private final List<ProxyListener> listeners = new CopyOnWriteArrayList<>();

    public static ProxyManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(ProxyListener listener) {
        listeners.add(listener);
    }
}
