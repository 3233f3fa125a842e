package com.kwad.sdk.core.sensor;

// Stand-in for the Kuaishou ad SDK's shake callback: the force of a shake past the threshold, or that
// the sensor could not be used.
public interface ShakeCallback {
    void onShake(double force);

    void onFailure();
}
