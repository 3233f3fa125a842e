package com.kwad.sdk.core.lifecycle;

// Stand-in for the Kuaishou ad SDK's LifecycleListener: told when one of the app's activities is destroyed
// (onActivityDestroyed; onDestroyed is the name some listeners hand the call on under).
public interface LifecycleListener<T> {
    default void onActivityDestroyed(T activity) {
    }

    default void onDestroyed(T activity) {
    }
}
