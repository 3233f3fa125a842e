package app.location.client;

/**
 * Stand-in for the location SDK's client options (AMap-style AMapLocationClientOption, renamed in this app).
 * Keeps the values; LocationClient reads the interval and the once flag.
 */
public class LocationClientOption {
    /**
     * Only Hight_Accuracy here; the real SDK also has Battery_Saving and Device_Sensors.
     */
    public enum LocationMode { Hight_Accuracy }

    public enum LocationProtocol { HTTPS }

    public enum GeoLanguage { DEFAULT }

    private static LocationProtocol protocol = LocationProtocol.HTTPS;
    LocationMode mode = LocationMode.Hight_Accuracy;
    GeoLanguage language = GeoLanguage.DEFAULT;
    /**
     * All start false here; the real option starts needAddress, wifiScan and cacheEnable true.
     */
    boolean gpsFirst, needAddress, onceLocation, onceLocationLatest, sensorEnable, wifiScan, cacheEnable;
    long httpTimeOut = 30000, interval = 2000;

    public static void setLocationProtocol(LocationProtocol value) { protocol = value; }

    public LocationClientOption setLocationMode(LocationMode value) { mode = value; return this; }

    public LocationClientOption setGpsFirst(boolean value) { gpsFirst = value; return this; }

    public LocationClientOption setHttpTimeOut(long value) { httpTimeOut = value; return this; }

    public LocationClientOption setInterval(long value) { interval = value; return this; }

    public LocationClientOption setNeedAddress(boolean value) { needAddress = value; return this; }

    public LocationClientOption setOnceLocation(boolean value) { onceLocation = value; return this; }

    public LocationClientOption setOnceLocationLatest(boolean value) { onceLocationLatest = value; return this; }

    public LocationClientOption setSensorEnable(boolean value) { sensorEnable = value; return this; }

    public LocationClientOption setWifiScan(boolean value) { wifiScan = value; return this; }

    public LocationClientOption setLocationCacheEnable(boolean value) { cacheEnable = value; return this; }

    public LocationClientOption setGeoLanguage(GeoLanguage value) { language = value; return this; }
}
