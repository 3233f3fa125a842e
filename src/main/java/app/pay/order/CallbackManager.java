/*
 * Process-wide singleton holding registered modules in a copy-on-write list, so a reader iterating
 * it sees a fixed snapshot while others add.
 */
package app.pay.order;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.core.base.common.plugin.model.user.RegisterableModule;

/** The modules that the pay module (PayLifecycleImpl) was handed to report to. */
public final class CallbackManager {
    private static final CallbackManager INSTANCE = new CallbackManager();
    private final List<RegisterableModule> listeners = new CopyOnWriteArrayList<>();

    private CallbackManager() {
    }

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    public void addListener(RegisterableModule listener) {
        // Null and already-present modules, compared by equals, are ignored, so each module is
        // held once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
