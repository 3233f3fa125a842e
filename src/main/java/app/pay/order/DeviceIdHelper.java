/*
 * Reads the debuggable flag from the application info of ActivityHolder's context; any build
 * marked debuggable counts as a test environment.
 */
package app.pay.order;

import android.content.pm.ApplicationInfo;

import app.ads.sdk.ActivityHolder;

/** Whether the app runs as a test build (debuggable): paid orders are then checked again with the pay service. */
public final class DeviceIdHelper {
    private DeviceIdHelper() {
    }

    public static boolean isTestEnvironment() {
        return (ActivityHolder.getInstance().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
