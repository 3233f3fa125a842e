package cn.jiguang.api.utils;

import android.content.Context;

/** Stand-in for JCore's JCollectionAuth (JPush SDK, not rebuilt): remembers whether data collection is allowed. */
public final class JCollectionAuth {
    private static volatile boolean auth;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
