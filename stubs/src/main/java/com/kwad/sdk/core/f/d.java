package com.kwad.sdk.core.f;

import android.content.Context;

import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;

// Stand-in for the Kuaishou ad SDK's shake sensor under its short name d: the SDK's ShakeDetector, its
// shakes handed to the listener b (bc starts it, bd stops it, g sets the threshold).
public class d {
    private final ShakeDetector detector;

    public d(float threshold) {
        detector = new ShakeDetector(threshold);
    }

    public void a(final b listener) {
        detector.setShakeCallback(new ShakeCallback() {
            @Override
            public void onShake(double force) {
                listener.a(force);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void g(float threshold) {
        detector.setShakeThreshold(threshold);
    }

    public void bc(Context context) {
        detector.start(context);
    }

    public void bd(Context context) {
        detector.stop(context);
    }
}
