package com.kwad.sdk.widget;

import android.view.View;

// Stand-in for the Kuaishou ad SDK's ViewClickListener: told of a click on a view (primary) and of a long
// press (secondary). Callers override them under one of two names each.
public interface ViewClickListener {
    default void onPrimaryClick(View view) {
        onCardClick(view);
    }

    default void onCardClick(View view) {
        onPrimaryClick(view);
    }

    default void onSecondaryClick(View view) {
        onClickInfo(view);
    }

    default void onClickInfo(View view) {
        onSecondaryClick(view);
    }
}
