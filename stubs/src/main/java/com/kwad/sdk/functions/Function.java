package com.kwad.sdk.functions;

// Stand-in for the Kuaishou ad SDK's Function.
public interface Function<T, R> {
    R apply(T t);
}
