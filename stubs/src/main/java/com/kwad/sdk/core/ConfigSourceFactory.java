package com.kwad.sdk.core;

// Stand-in for the Kuaishou ad SDK's ConfigSourceFactory: makes the empty model that a JSON text is read
// into. A caller overrides one of the two.
public abstract class ConfigSourceFactory<T> {
    public JsonModel createModel() {
        return (JsonModel) createInstance();
    }

    @SuppressWarnings("unchecked")
    public T createInstance() {
        return (T) createModel();
    }
}
