/*
 * Static helpers get an ApiResult for a context and report either whether it is enabled or its
 * cached device id. They return false or null when no instance is available.
 */
package app.deviceid.provider;

import android.content.Context;

public class DeviceIdHelper {
    public static boolean isSupported(Context context) {
        ApiResult manager = ApiResult.getInstance(context);
        if (null == manager) {
            return false;
        }
        return ApiResult.isEnabled();
    }

    /**
     * @return the device id, null if no instance is available
     */
    public static String getDeviceId(Context context) {
        ApiResult manager = ApiResult.getInstance(context);
        if (null == manager) {
            return null;
        }
        return manager.loadCachedValue();
    }
}
