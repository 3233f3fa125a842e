package com.kwad.sdk.context;

import com.kwad.sdk.api.core.ResContext;

// Stand-in for the Kuaishou ad SDK's ContextDelegate: the SDK's own delegating contexts (the same contract as ResContext).
public interface ContextDelegate extends ResContext {
}
