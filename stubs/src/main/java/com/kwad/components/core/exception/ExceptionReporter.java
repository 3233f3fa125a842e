package com.kwad.components.core.exception;

import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's components' exception reporter.
public final class ExceptionReporter {
    public static void reportSdkCaughtException(Throwable th) {
        ServiceProvider.reportSdkCaughtException(th);
    }
}
