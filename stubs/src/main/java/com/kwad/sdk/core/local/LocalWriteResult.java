package com.kwad.sdk.core.local;

// Stand-in for the Kuaishou ad SDK's LocalWriteResult: how writing a file to local storage went.
public enum LocalWriteResult {
    SUCCESS, FAIL
}
