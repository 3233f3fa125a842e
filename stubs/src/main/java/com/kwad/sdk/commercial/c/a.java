package com.kwad.sdk.commercial.c;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's commercial message base under its short name c.a.
public class a extends CommercialEvent<a> {
}
