/*
 * Single-method contract that accepts one FinishCallbackB listener for registration.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.FinishCallbackB;

public interface CallbackRegistrar {

    void register(FinishCallbackB l);

}
