package com.kwad.sdk.utils;

// Stand-in for the Kuaishou ad SDK's JsonHelper: the SDK's JsonUtils under another name (some in-tree parsers
// call it so).
public final class JsonHelper extends JsonUtils {
}
