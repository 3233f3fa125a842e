package com.kwad.sdk.service;

// Stand-in for the Kuaishou ad SDK's exception gatherer under this name.
public final class ExceptionReporter {
    public static void gatherException(Throwable th) {
        ServiceProvider.gatherException(th);
    }
}
