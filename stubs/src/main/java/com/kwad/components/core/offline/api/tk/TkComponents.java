package com.kwad.components.core.offline.api.tk;

// Stand-in for the Kuaishou ad SDK's TkComponents: the template engine (an offline component) once loaded.
public interface TkComponents {
}
