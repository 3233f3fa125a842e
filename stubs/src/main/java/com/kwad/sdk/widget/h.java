package com.kwad.sdk.widget;

import android.content.Context;
import android.view.View;

// Stand-in for the Kuaishou ad SDK's click binder under its short name h: hands a view's clicks (a) and
// long presses (b) to its listener.
public class h {
    public h(Context context, View view, final d listener) {
        view.setOnClickListener(listener::a);
        view.setOnLongClickListener(v -> {
            listener.b(v);
            return true;
        });
    }
}
