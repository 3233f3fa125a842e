/*
 * Exposes the native overlay layout's resource id as a constant for the GDT ad views.
 */
package ads.resources;

import com.pineapple.weather.R;

/** Layouts of the GDT ad views. */
public final class LayoutRes2 {
    public static final int nativeAdOverlay = R.layout.native_overlay;

    private LayoutRes2() {
    }
}
