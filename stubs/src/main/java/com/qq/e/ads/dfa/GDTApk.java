package com.qq.e.ads.dfa;

/** Stand-in for GDT's record of an app its ads downloaded (not served); no member is called. */
public class GDTApk {
}
