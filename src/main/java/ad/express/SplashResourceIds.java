/*
 * Holds one hard-coded resource id as a compile-time constant.
 */
package ad.express;

public final class SplashResourceIds {
    public static final int SPLASH_VIEW_ID = 2131230834;
}
