package app.location.client;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Stand-in for the location SDK's client (AMap-style AMapLocationClient, renamed in this app; the SDK is native
 * code and a vendor service). Works on Android's LocationManager: the last known and then updated network/GPS
 * fixes go to the listener. The privacy calls only record nothing.
 */
public class LocationClient {
    private final LocationManager manager;
    private final Context context;
    private LocationResultListener listener;
    private LocationClientOption option = new LocationClientOption();
    private LocationListener updates;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Empty here, as is updatePrivacyAgree; the real SDK needs this consent recorded before it
     * locates.
     */
    public static void updatePrivacyShow(Context context, boolean shown, boolean contained) {
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }

    public void setLocationListener(LocationResultListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(LocationResultListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void setLocationOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    private void deliver(Location location) {
        if (listener != null && location != null) {
            listener.onLocationChanged(location);
            listener.onLocationReceived(app.sdk.location.model.LocationResult.of(context, location));
        }
        if (option.onceLocation) stopLocation();
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String provider = option.gpsFirst || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        stopLocation();
        updates = this::deliver;
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) deliver(last);
        if (updates != null) manager.requestLocationUpdates(provider, option.interval, 0f, updates, Looper.getMainLooper());
    }

    public void stopLocation() {
        if (updates != null) manager.removeUpdates(updates);
        updates = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
