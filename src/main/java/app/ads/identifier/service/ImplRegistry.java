/*
 * Holds a process-wide implementation that is set to DefaultAdvertisingImpl at class load. The
 * field is volatile so that replacements are visible across threads.
 */
package app.ads.identifier.service;

import android.annotation.TargetApi;
import android.os.Build;

public final class ImplRegistry {

    public static volatile AdvertisingImpl impl;

    public static void configure(int overrideTimeout) {
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static void initialize() {
    }

    static {
        impl = new DefaultAdvertisingImpl();
    }
}
