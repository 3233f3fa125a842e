package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Vibrator;

// Stand-in for the Kuaishou ad SDK's UI helper under its short name bw: a short vibration.
public final class bw {
    public static void a(Context context, Vibrator vibrator) {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(80L);
        }
    }
}
