/*
 * Holds one integer resource id constant, set in a static initializer.
 */
package app.weather.databinding.layouts;

public final class ResIds {
    public static final int itemId;
    static {
        itemId = 2131298065;
    }
}
