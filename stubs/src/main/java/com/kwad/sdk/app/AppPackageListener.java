package com.kwad.sdk.app;

// Stand-in for the Kuaishou ad SDK's AppPackageListener: told when an app is installed or removed.
public interface AppPackageListener {
    void onPackageInstalled(String packageName);

    void onPackageRemoved(String packageName);
}
