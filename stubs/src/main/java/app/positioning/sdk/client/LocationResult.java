package app.positioning.sdk.client;

/** Stand-in for a location SDK's location result (renamed in this app): one fix. */
public class LocationResult {
    private final double latitude;
    private final double longitude;

    public LocationResult(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }
}
