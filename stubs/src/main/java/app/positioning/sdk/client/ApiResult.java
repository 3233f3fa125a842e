package app.positioning.sdk.client;

import android.content.Context;

import app.location.client.LocationClient;
import app.location.client.LocationClientOption;

/**
 * Stand-in for a location SDK's client (renamed in this app; the SDK is a vendor service): hands on to the location
 * client stand-in (Android's LocationManager) and gives each fix to the listener as a LocationResult.
 */
public class ApiResult {
    public interface Listener {
        void onReceiveLocation(LocationResult result);
    }

    private final LocationClient client;
    private Listener listener;

    public ApiResult(Context context) {
        client = new LocationClient(context);
    }

    public void setOption(LocationOption option) {
        client.setLocationOption(new LocationClientOption().setNeedAddress(option.needAddress));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        client.setLocationListener(location -> {
            if (this.listener != null) this.listener.onReceiveLocation(new LocationResult(location.getLatitude(), location.getLongitude()));
        });
    }

    public void start() {
        client.startLocation();
    }

    public void stop() {
        client.stopLocation();
    }
}
