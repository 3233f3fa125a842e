package com.kwad.components.core;

// Stand-in for the Kuaishou ad SDK's CompoLoadConfig: how offline components load (off: from plugins).
public final class CompoLoadConfig {
    public static boolean usePluginExtra = false;
    public static boolean loadCompoFromHost = false;
}
