package com.kwad.sdk.core;

// Stand-in for the Kuaishou ad SDK's JSON model interface under its short name b (the in-tree parsers of
// package core.b.a take it); every JsonModel is one.
public interface b_2 {
}
