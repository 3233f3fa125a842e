package com.kwad.sdk.core.log;

// Stand-in for the Kuaishou ad SDK's KSLoggerUtil: the SDK's log facade under another name.
public final class KSLoggerUtil extends Logger2 {
}
