package com.kwad.sdk.mvp;

// Stand-in for the Kuaishou ad SDK's caller context under its short name a: a page's ad.
public class a extends BaseCallerContext {
}
