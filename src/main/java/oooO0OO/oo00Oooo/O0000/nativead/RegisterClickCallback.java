/*
 * Single sink for all of AdData's click paths, taking the clicked view.
 */
package oooO0OO.oo00Oooo.O0000.nativead;

import android.view.View;

/** Hands a click on one of a native ad's views to the ad SDK that served it. */
public interface RegisterClickCallback {
    void onClick(View view);
}
