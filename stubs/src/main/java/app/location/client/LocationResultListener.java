package app.location.client;

import android.location.Location;

/** Stand-in for the location SDK's result listener (AMap-style AMapLocationListener, renamed in this app). */
public interface LocationResultListener {
    void onLocationChanged(Location location);
}
