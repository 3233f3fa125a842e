/*
 * Subclasses hand back the icon as a resource id through getIconRes.
 */
package lib.widget.base.icon;

/** Names the icon a module shows. */
public abstract class AdListener {
    public abstract int getIconRes();
}
