package com.kwad.components.core;

// Stand-in for the Kuaishou ad SDK's DebugConfig: the SDK's debug checks (off).
public final class DebugConfig {
    public static boolean isDebug = false;
}
