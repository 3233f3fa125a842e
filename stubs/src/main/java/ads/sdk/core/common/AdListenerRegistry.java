// Stand-in for the appunion ad SDK (an ad SDK, not rebuilt): the app's event listeners of its shown ads, by view.
package ads.sdk.core.common;

import java.util.HashMap;
import java.util.Map;

public final class AdListenerRegistry {
    public static final Map<String, Object> listeners = new HashMap<>();

    private AdListenerRegistry() {}

    public static void reset() {
        listeners.clear();
    }
}
