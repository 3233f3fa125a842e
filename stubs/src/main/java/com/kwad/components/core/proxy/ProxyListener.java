package com.kwad.components.core.proxy;

// Stand-in for the Kuaishou ad SDK's ProxyListener: told when one of the SDK's pages opens and closes.
public class ProxyListener {
    public void onPageAttached(ProxyPage page) {
    }

    public void onPageDetached(ProxyPage page) {
    }
}
