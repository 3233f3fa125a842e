package com.kwad.sdk.components;

import com.kwad.sdk.core.crypto.RequestCrypto;

// Stand-in for the Kuaishou ad SDK's DeviceIdComponents: the device identity component (egid and device id)
// and the crypto of its requests.
public interface DeviceIdComponents {
    void setEgid(String egid);

    void setEgidUpdateTime(long time);

    RequestCrypto createStrategy();

    String getDeviceId();
}
