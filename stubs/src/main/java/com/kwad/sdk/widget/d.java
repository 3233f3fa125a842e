package com.kwad.sdk.widget;

import android.view.View;

// Stand-in for the Kuaishou ad SDK's view click listener under its short name d: a click (a) and a long
// press (b) on a view.
public interface d {
    void a(View view);

    void b(View view);
}
