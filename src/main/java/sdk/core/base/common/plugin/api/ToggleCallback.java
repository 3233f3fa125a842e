/*
 * Contract with start and stop hooks and a boolean enabled switch.
 */
package sdk.core.base.common.plugin.api;

public interface ToggleCallback {

    void onStart();

    void setEnabled(boolean enabled);

    void onStop();

}
