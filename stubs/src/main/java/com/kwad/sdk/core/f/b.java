package com.kwad.sdk.core.f;

// Stand-in for the Kuaishou ad SDK's shake listener under its short name b: told the force of a shake.
public interface b {
    void a(double force);
}
