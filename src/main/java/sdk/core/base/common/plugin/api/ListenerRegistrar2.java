/*
 * Single-method contract that accepts a ModuleListener for registration.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.ModuleListener;

public interface ListenerRegistrar2 {

    void register(ModuleListener l);

}
