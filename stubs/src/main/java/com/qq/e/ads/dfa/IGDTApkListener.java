package com.qq.e.ads.dfa;

/** Stand-in for GDT's listener of downloaded apps (not served); no member is called. */
public interface IGDTApkListener {
}
