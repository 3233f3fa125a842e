package com.kwad.sdk.service;

// Stand-in for the Kuaishou ad SDK's exception gatherer under the name ExceptionGatherer.
public final class ExceptionGatherer {
    public static void gatherException(Throwable th) {
        ServiceProvider.gatherException(th);
    }
}
