package com.kwad.framework.config;

// Stand-in for the Kuaishou ad SDK's framework switches: a release build has them off.
public final class FrameworkConfig {
    public static boolean debug;
    public static boolean isDebug;
    public static boolean enabled;
}
