package com.kwad.components.core.internal.api;

// Stand-in for the Kuaishou ad SDK's KSAdVideoPlayConfigImpl.
public class KSAdVideoPlayConfigImpl {
}
