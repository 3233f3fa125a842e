/*
 * Non-instantiable holders that expose the close icon's drawable id as a static constant.
 */
package sdk.res.ui.icons;

import com.pineapple.weather.R;

/** Resources of the native ad banner. */
public final class AdResources {
    private AdResources() {
    }

    public static final class Drawable {
        public static final int closeIcon = R.drawable.ad_close;

        private Drawable() {
        }
    }
}
