package com.kwad.sdk.actionreport;

// Stand-in for the Kuaishou ad SDK's action-report JsonUtils: the SDK's JsonUtils.
public final class JsonUtils extends com.kwad.sdk.utils.JsonUtils {
}
