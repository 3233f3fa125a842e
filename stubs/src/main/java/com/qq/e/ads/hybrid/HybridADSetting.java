package com.qq.e.ads.hybrid;

/** Stand-in for GDT's hybrid-ad settings (not served); no member is called. */
public class HybridADSetting {
}
