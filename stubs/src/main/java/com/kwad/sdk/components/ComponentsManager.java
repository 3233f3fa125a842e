package com.kwad.sdk.components;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the Kuaishou ad SDK's components registry: the components a host registered, by type
// (none is, so get gives null and callers take their path without it).
public final class ComponentsManager {
    private static final Map<Class<?>, Object> COMPONENTS = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T component) {
        COMPONENTS.put(type, component);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) COMPONENTS.get(type);
    }
}
