package com.kwad.library.solder.lib.task;

// Stand-in for the Kuaishou plugin library's LoadedPlugin: a plugin once loaded.
public class LoadedPlugin {
}
