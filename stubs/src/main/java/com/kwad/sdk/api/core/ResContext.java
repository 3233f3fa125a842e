package com.kwad.sdk.api.core;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's API ResContext: a context that stands for another one.
public interface ResContext {
    Context getDelegatedContext();
}
