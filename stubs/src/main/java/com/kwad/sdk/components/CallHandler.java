package com.kwad.sdk.components;

// Stand-in for the Kuaishou ad SDK's CallHandler: a function a template calls with its arguments.
public interface CallHandler {
    Object call(Object... args);
}
