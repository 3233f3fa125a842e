package com.kwad.framework.debug;

// Stand-in for the Kuaishou ad SDK's debug flags: off in a release build.
public final class DebugFlags {
    public static boolean isDebug;
}
