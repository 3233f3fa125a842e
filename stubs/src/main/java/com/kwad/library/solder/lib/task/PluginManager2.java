package com.kwad.library.solder.lib.task;

// Stand-in for the Kuaishou plugin library's plugin manager interface: a plugin store.
public interface PluginManager2 extends PluginStore {
}
