package com.kwad.components.ad.splashscreen.widget;

// Stand-in for the Kuaishou ad SDK's KsSlideArrowView.
public class KsSlideArrowView {
}
