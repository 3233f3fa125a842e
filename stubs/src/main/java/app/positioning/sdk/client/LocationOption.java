package app.positioning.sdk.client;

/**
 * Stand-in for a location SDK's client options (renamed in this app; the SDK is a vendor service). Keeps the values
 * the app sets; the client hands on to Android's LocationManager through app.location.client.LocationClient.
 */
public class LocationOption {
    public enum LocationPurpose { SignIn }

    /** The locating mode. */
    public enum ResultCallback { Hight_Accuracy }

    LocationPurpose purpose;
    ResultCallback mode = ResultCallback.Hight_Accuracy;
    boolean needAddress;

    public void setLocationPurpose(LocationPurpose purpose) { this.purpose = purpose; }

    public void setLocationMode(ResultCallback mode) { this.mode = mode; }

    public void setNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
}
