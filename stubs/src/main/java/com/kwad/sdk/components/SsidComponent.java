package com.kwad.sdk.components;

// Stand-in for the Kuaishou ad SDK's Wi-Fi SSID component.
public interface SsidComponent {
    String getSsid();
}
