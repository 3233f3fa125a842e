package com.qq.e.comm.pi;

/** Stand-in for GDT's hybrid (web) ad (not served). */
public interface HADI {
    void loadUrl(String url);
}
