/*
 * Contract for a payment flow with init, pay and release steps, an int state, and a StateListener
 * callback.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.StateListener;

public interface PayCallback {

    void init();

    void pay();

    void setCallback(StateListener cb);

    int getState();

    void onResult(String status);

    void release();

}
