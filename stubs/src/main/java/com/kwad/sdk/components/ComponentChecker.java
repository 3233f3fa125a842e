package com.kwad.sdk.components;

// Stand-in for the Kuaishou ad SDK's ComponentChecker: whether a named component of the SDK is switched
// off; the app turns none off.
public final class ComponentChecker {
    public static boolean check(String componentName) {
        return false;
    }
}
