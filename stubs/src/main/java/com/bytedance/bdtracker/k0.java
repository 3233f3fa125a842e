package com.bytedance.bdtracker;

import java.io.Closeable;

/** Stand-in for the AppLog SDK's IO helper (not served): closes quietly. */
public final class k0 {
    private k0() {
    }

    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
