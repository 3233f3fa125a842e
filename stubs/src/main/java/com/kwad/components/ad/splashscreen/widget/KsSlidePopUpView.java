package com.kwad.components.ad.splashscreen.widget;

// Stand-in for the Kuaishou ad SDK's KsSlidePopUpView.
public class KsSlidePopUpView {
}
