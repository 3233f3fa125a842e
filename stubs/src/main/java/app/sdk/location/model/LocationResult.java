package app.sdk.location.model;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;

/**
 * Stand-in for the location SDK's located result (AMap-style AMapLocation, renamed in this app): the fix, its error
 * code (0 when located) and the address Android's Geocoder finds for it ("" where it finds none).
 */
public class LocationResult {
    private final int code;
    private final String province;
    private final String city;
    private final String district;
    private final String name;
    private final double longitude;
    private final double latitude;

    public LocationResult(int code, String province, String city, String district, String name, double longitude,
                          double latitude) {
        this.code = code;
        this.province = province;
        this.city = city;
        this.district = district;
        this.name = name;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @SuppressWarnings("deprecation")
    public static LocationResult of(Context context, Location location) {
        Address address = null;
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) address = found.get(0);
        } catch (Exception ignored) {
            // no geocoder or no network: the fix goes on without its address
        }
        return new LocationResult(0,
                address == null || address.getAdminArea() == null ? "" : address.getAdminArea(),
                address == null || address.getLocality() == null ? "" : address.getLocality(),
                address == null || address.getSubLocality() == null ? "" : address.getSubLocality(),
                address == null || address.getFeatureName() == null ? "" : address.getFeatureName(),
                location.getLongitude(), location.getLatitude());
    }

    public int getCode() { return code; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getName() { return name; }

    public double getLongitude() { return longitude; }

    public double getLatitude() { return latitude; }

    @Override
    public String toString() {
        return code + " " + province + city + district + " " + name + " " + longitude + "," + latitude;
    }
}
