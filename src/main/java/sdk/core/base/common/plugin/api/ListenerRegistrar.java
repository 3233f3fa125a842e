/*
 * Single-method contract that accepts a FinishCallback for registration.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.FinishCallback;

public interface ListenerRegistrar {

    void register(FinishCallback cb);

}
