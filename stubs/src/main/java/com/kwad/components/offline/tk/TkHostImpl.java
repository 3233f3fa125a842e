package com.kwad.components.offline.tk;

// Stand-in for the Kuaishou ad SDK's TkHostImpl: what the host hands the template engine when starting it.
public class TkHostImpl {
}
