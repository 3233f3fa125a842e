/*
 * A namespace for the banner ad views' drawables; neither class can be instantiated.
 */
package app.res.ui.kit;

import com.pineapple.weather.R;

/** Resources of the banner ad views. */
public final class Res {
    private Res() {
    }

    public static final class Drawable {
        public static final int closeIcon = R.drawable.ad_close;

        private Drawable() {
        }
    }
}
