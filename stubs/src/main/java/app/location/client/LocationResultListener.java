package app.location.client;

import android.location.Location;

import app.sdk.location.model.LocationResult;

/** Stand-in for the location SDK's result listener (AMap-style AMapLocationListener, renamed in this app). */
public interface LocationResultListener {
    /**
     * Real listener gets AMapLocation, not Android's Location.
     */
    void onLocationChanged(Location location);

    /** The located result with its address (the SDK's own result type). */
    default void onLocationReceived(LocationResult result) {
    }
}
