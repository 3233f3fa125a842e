/*
 * Contract for a startable and stoppable task holding a string value, an int status and a
 * StateListener.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.StateListener;

public interface TaskCallback {

    void init();

    void setListener(StateListener listener);

    void onStop();

    int getStatus();

    void setValue(String val);

    void onStart();

}
