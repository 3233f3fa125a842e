package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

/** Stand-in for GDT's hybrid-ad listener (not served). */
public interface HybridADListener {
    void onError(AdError error);
}
