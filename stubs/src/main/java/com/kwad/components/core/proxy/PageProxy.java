package com.kwad.components.core.proxy;

// Stand-in for the Kuaishou ad SDK's PageProxy: an SDK page, as its listeners see it.
public class PageProxy {
}
