package com.kwad.components.core.page;

// Stand-in for the Kuaishou ad SDK's PageDelegate: the page (activity) a full-screen ad's presenters run in.
public class PageDelegate {
}
