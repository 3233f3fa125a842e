package com.kwad.components.core.proxy;

// Stand-in for the Kuaishou ad SDK's ProxyPage: one of the SDK's own pages (activities) while it is open.
public class ProxyPage extends PageProxy {
}
