package com.kwad.sdk.core.log;

// Stand-in for the Kuaishou ad SDK's SdkLogger: the SDK's log facade under another name.
public final class SdkLogger extends Logger2 {
}
