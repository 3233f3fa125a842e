package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.dfa.GDTApk;

/** Stand-in for GDT's delegate for the apps its ads downloaded (not served). */
public interface DFA {
    void loadGDTApk();

    void startInstall(Context context, GDTApk apk);
}
