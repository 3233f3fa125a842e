// Stand-in for the Pangle (CSJ) ad SDK's load type, not rebuilt.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { UNKNOWN, PRELOAD, LOAD }
