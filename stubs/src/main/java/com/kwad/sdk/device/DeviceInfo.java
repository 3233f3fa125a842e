package com.kwad.sdk.device;

// Stand-in for the Kuaishou ad SDK's device info: the phone's identifiers (each a JSON text of state,
// value and error code).
public interface DeviceInfo {
    String getImei();

    String getMeid();

    String getImsi();

    String getIccId();

    String getOaid();
}
