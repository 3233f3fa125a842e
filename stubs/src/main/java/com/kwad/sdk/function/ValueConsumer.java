package com.kwad.sdk.function;

// Stand-in for the Kuaishou ad SDK's ValueConsumer: takes a value when it is ready.
public interface ValueConsumer<T> {
    void accept(T value);
}
