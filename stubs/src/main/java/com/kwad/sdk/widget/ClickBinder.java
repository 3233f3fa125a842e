package com.kwad.sdk.widget;

import android.view.View;

// Stand-in for the Kuaishou ad SDK's ClickBinder: hands a view's clicks (primary) and long presses
// (secondary) to its listener.
public final class ClickBinder {
    public ClickBinder(View view, final ViewClickListener listener) {
        view.setOnClickListener(v -> listener.onPrimaryClick(v));
        view.setOnLongClickListener(v -> {
            listener.onSecondaryClick(v);
            return true;
        });
    }
}
