package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's plugin-state listener (not served); no member is called. */
public interface TTPluginListener {
}
