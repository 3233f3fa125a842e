/*
 * Reports whether one location provider is enabled, looking up the system service by a decoded
 * name through the application from FragmentUtilsKt.
 */
package app.location;

import android.location.LocationManager;

import com.zc.dc.ORIM;

import app.startup.FragmentUtilsKt;
import com.zc.dc.StringDecoder;

public final class LocationUtils {
    public static final boolean isLocationEnabled() {
        Object systemService = FragmentUtilsKt.getApplication().getSystemService(StringDecoder.decrypt(new byte[]{},82));
        // A null service throws NullPointerException here instead of passing through the cast.
        if (systemService == null) {
            throw new NullPointerException(ORIM.decrypt(new byte[]{},186));
        } else {
            LocationManager manager = (LocationManager)systemService;
            return manager.isProviderEnabled(ORIM.decrypt(new byte[]{},145));
        }
    }
}
