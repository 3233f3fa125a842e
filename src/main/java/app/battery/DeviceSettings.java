/*
 * Static checks of device state: whether a network interface with a matching name is up, whether
 * USB debugging or developer options are on in secure settings, and whether the battery monitor
 * saw USB charging. The charging check gives false until registerBatteryMonitor has been called
 * with a context.
 */
package app.battery;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class DeviceSettings {

    public static class InstanceHolder {
        public static DeviceSettings instance = new DeviceSettings();
    }

    public DeviceSettings() {
    }

    public static DeviceSettings getInstance() { return InstanceHolder.instance; }


    /**
     * Returns true at the first interface that is up, has at least one address and whose name
     * matches; a SocketException during enumeration gives false.
     */
    public static boolean hasActiveNetwork() {
        boolean isActivated = false;
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0 && 
                        ("".equals(networkInterface.getName()) || "".equals(networkInterface.getName()))) {
                    isActivated = true;
                    break;
                }
            }
        } catch (SocketException e) {
            // Ignore
        }
        return isActivated;
    }

    public static boolean isAdbEnabled(Context context) {
        // A missing setting defaults to 0 and reads as disabled; any positive value counts as
        // enabled, the same as in isDevelopmentEnabled.
        return Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0) > 0;
    }

    public static boolean isDevelopmentEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0) > 0;
    }

    /**
     * Delegates to the BatteryMonitor singleton, so it stays false until that receiver is
     * registered and has seen a broadcast.
     */
    public static boolean isCharging() {
        return BatteryMonitor.getInstance().isCharging();
    }

    public void registerBatteryMonitor(Context context) {
        BatteryMonitor.getInstance().register(context);
    }


}
