package com.kwad.sdk.actionreport;

// Stand-in for the Kuaishou ad SDK's action-report ReportListener: the host's listener, handed to
// SampleManager.init (the sampler calls none of its methods).
public interface ReportListener {
}
