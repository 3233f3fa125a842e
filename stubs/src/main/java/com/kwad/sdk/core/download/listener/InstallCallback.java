package com.kwad.sdk.core.download.listener;

// Stand-in for the Kuaishou ad SDK's InstallCallback: told when the ad's app has been installed.
public class InstallCallback {
    public void onInstalled() {
    }
}
