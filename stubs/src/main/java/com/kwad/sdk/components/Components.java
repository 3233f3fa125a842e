package com.kwad.sdk.components;

// Stand-in for the Kuaishou ad SDK's Components: the same registry as ComponentsManager.
public final class Components {
    public static <T> T get(Class<T> type) {
        return ComponentsManager.get(type);
    }
}
