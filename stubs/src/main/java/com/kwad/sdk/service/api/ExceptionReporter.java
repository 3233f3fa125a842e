package com.kwad.sdk.service.api;

import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's exception-report service (ServiceProvider.get gives it).
public class ExceptionReporter {
    public void gatherException(Throwable th) {
        ServiceProvider.gatherException(th);
    }
}
