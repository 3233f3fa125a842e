package com.kwad.sdk.core.log;

// Stand-in for the Kuaishou ad SDK's second log facade: the same calls as Logger2.
public final class Logger extends Logger2 {
    private Logger() {
    }
}
