/*
 * An immutable value holder: the four edge distances are fixed at construction and read directly
 * as public final fields.
 */
package app.device.info.system.display;

/** Distances in pixels that content keeps from the screen edges (notch, status bar). */
public final class SafeInsets {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public SafeInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
