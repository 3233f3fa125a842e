package com.kwad.library.plugin.loader;

import dalvik.system.BaseDexClassLoader;

// Stand-in for the Kuaishou plugin library's DexClassLoaderHolder: the host's dex class loader, as the parent of a
// plugin's class loader.
public final class DexClassLoaderHolder extends ClassLoader {
    public DexClassLoaderHolder(BaseDexClassLoader host) {
        super(host);
    }
}
