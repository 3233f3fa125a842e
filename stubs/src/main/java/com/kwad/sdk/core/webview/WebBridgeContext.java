package com.kwad.sdk.core.webview;

// Stand-in for the Kuaishou ad SDK's WebBridgeContext: what a template card's JS bridge works in.
public class WebBridgeContext {
}
