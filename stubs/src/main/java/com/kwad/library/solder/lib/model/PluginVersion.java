package com.kwad.library.solder.lib.model;

// Stand-in for the Kuaishou plugin library's installed plugin version, ordered by version.
public class PluginVersion extends com.kwad.library.solder.lib.config.PluginVersion implements Comparable<PluginVersion> {
    @Override
    public int compareTo(PluginVersion other) {
        return String.valueOf(version).compareTo(String.valueOf(other.version));
    }
}
