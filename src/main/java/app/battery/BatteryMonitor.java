/*
 * Tracks whether the device is charging over USB by listening for battery-change broadcasts and
 * caching the result in a shared singleton. Callers must call register once with a context; until
 * a broadcast arrives, isCharging reports false, and each later broadcast overwrites the flag.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryMonitor {

    /**
     * The holder class delays creating the instance until getInstance first reads it, and class
     * initialization makes that creation happen once.
     */
    public static class InstanceHolder {
        public static final BatteryMonitor INSTANCE = new BatteryMonitor();
    }

    public static BatteryMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Written by the receiver callback and read by isCharging without synchronization.
     */
    public boolean charging = false;

    public boolean isCharging() {
        return charging;
    }

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // Yields -1 when the extra is absent, which matches neither status and so clears the
            // flag.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            if (isCharging) {
                // Only a USB connection counts as charging here
                int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // A missing plug extra (-1) also yields false while the status says charging.
                charging = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
            } else {
                charging = false;
            }
        }
    };
    
    public BatteryMonitor() {

    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        try {
            // Failures are swallowed and leave charging false; for ACTION_BATTERY_CHANGED the
            // platform delivers the current sticky intent on registration, so the flag is usually
            // set right away.
            context.registerReceiver(batteryReceiver, filter);
        } catch (Throwable e) {
            // Ignored
        }
    }
}
