/*
 * Holds one layout resource id constant, assigned in a static block.
 */
package app.databinding2;

public final class LayoutResource {
    public static final int layoutId;

    static {
        layoutId = 2131820949;
    }
    private LayoutResource() {}
}
