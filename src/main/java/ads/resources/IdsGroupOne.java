/*
 * Groups resource ids for overlay and image ad views and layouts. Some are literal ints, and the
 * rest come from the app's generated R class.
 */
package ads.resources;

public final class IdsGroupOne {
    /**
     * These literal values are fixed and do not follow changes to the generated R class.
     */
    public static final int firstId = 2131231072;

    public static final int secondId = 2131231077;

    public static final int adContainer = com.pineapple.weather.R.id.overlay_container;

    public static final class ImageIds {
        public static final int adContainer = com.pineapple.weather.R.id.image_container;
        public static final int adImage = com.pineapple.weather.R.id.ad_image;
    }

    public static final class LayoutRes2 {
        public static final int splashLayout = com.pineapple.weather.R.layout.thi;
        public static final int imageAdLayout = com.pineapple.weather.R.layout.image_ad;
    }
}
