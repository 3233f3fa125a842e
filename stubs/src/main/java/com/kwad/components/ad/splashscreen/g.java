package com.kwad.components.ad.splashscreen;

// Stand-in for the Kuaishou ad SDK's splash interaction listener (short name g): told the countdown text
// (and whether it is the final form, 2), the splash's visibility, and when its sensor should pause, resume
// and stop.
public interface g {
    void i(int showTime, String text);

    void S(int visibility);

    void kV();

    void lF();

    void lG();
}
