package com.kwad.sdk.function;

// Stand-in for the Kuaishou ad SDK's ActionConsumer: an action done on each item handed to it.
public interface ActionConsumer {
    void accept(Object item);
}
