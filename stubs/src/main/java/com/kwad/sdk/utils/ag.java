package com.kwad.sdk.utils;

// Stand-in for the Kuaishou ad SDK's StringFormatUtils under its short name ag.
public final class ag extends StringFormatUtils {
}
