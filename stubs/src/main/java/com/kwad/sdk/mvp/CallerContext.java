package com.kwad.sdk.mvp;

// Stand-in for the Kuaishou ad SDK's CallerContext: the caller context of an ad page.
public class CallerContext extends BaseCallerContext {
}
