package com.kwad.sdk.core.sensor;

// Stand-in for the Kuaishou ad SDK's rotate callback: the rotation that passed the threshold (as text),
// or that the sensor could not be used.
public interface RotateCallback {
    void onResult(String result);

    void onFailure();
}
