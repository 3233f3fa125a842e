/*
 * Holds integer view-type constants 0 through 5. TYPE_NONE, TYPE_TWO, TYPE_FOUR and TYPE_FIVE are
 * assigned in the static block instead of inline.
 */
package app.databinding.layouts;

public class ViewTypes {
    public final static int TYPE_NONE;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FIVE;
    public static final int TYPE_FOUR;

    static {
        TYPE_NONE = 0;
        TYPE_FIVE = 5;
        TYPE_FOUR = 4;
        TYPE_TWO = 2;
    }

}
