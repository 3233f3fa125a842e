/*
 * Keeps one lazily built instance per concrete class in a static map, so each subclass becomes its
 * own singleton reached through the protected factory.
 */
package app.asset.base;

import java.util.HashMap;
import java.util.Map;

/** Base of the shell's singletons: one instance per subclass, made on first request. */
public class SingletonBase {
    private static final Map<Class<?>, SingletonBase> INSTANCES = new HashMap<>();

    protected static synchronized SingletonBase getInstance(Class<? extends SingletonBase> type) {
        SingletonBase instance = INSTANCES.get(type);
        if (instance == null) {
            try {
                // Needs an accessible no-argument constructor; if construction fails nothing is
                // stored, so the next call tries again.
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            INSTANCES.put(type, instance);
        }
        return instance;
    }
}
