package com.kwad.sdk.core.imageloader.core.assist;

// Stand-in for the Kuaishou ad SDK's FailReason: why an image did not load.
public class FailReason {
    private final Throwable cause;

    public FailReason(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }
}
