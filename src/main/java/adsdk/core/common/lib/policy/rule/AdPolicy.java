/*
 * One check deciding whether a popup of a given layout and style may fill its width or height, or
 * show as a dialog.
 */
package adsdk.core.common.lib.policy.rule;

/** Whether the app's policy allows a popup ad of a layout and style to take its full size. */
public interface AdPolicy {
    boolean isAllowed(String layout, String style, boolean fullWidth, boolean fullHeight, boolean dialog);
}
