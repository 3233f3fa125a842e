package com.kwad.sdk.functions;

// Stand-in for the Kuaishou ad SDK's Transformer: a Function under its second name.
public interface Transformer<T, R> extends Function<T, R> {
}
