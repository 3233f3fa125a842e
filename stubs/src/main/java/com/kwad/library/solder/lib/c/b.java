package com.kwad.library.solder.lib.c;

// Stand-in for the Kuaishou ad SDK's b.
public interface b {
}
