package com.kwad.components.core.plugin.api.ad;

// Stand-in for the Kuaishou ad SDK's AdComponent: an ad offline component, when one is registered.
public interface AdComponent {
}
