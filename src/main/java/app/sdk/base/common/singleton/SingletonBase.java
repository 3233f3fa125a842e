/*
 * Each subclass gets one shared instance through getInstance. The instance is created by
 * reflection from the subclass's no-argument constructor, even a private one, and cached in a
 * static map keyed by class.
 */
package app.sdk.base.common.singleton;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the shell's singletons: {@link #getInstance(Class)} makes one instance per class and keeps it. */
public abstract class SingletonBase {
    private static final ConcurrentHashMap<Class<?>, SingletonBase> INSTANCES = new ConcurrentHashMap<>();

    public static SingletonBase getInstance(Class<? extends SingletonBase> type) {
        // The fast path takes no lock, since ConcurrentHashMap reads are consistent alongside
        // writes.
        SingletonBase instance = INSTANCES.get(type);
        if (instance != null) {
            return instance;
        }
        // The second lookup under the lock keeps two threads that both missed from each creating
        // an instance.
        synchronized (INSTANCES) {
            instance = INSTANCES.get(type);
            if (instance == null) {
                try {
                    Constructor<? extends SingletonBase> constructor = type.getDeclaredConstructor();
                    // setAccessible lets a private constructor be used, so subclasses can hide
                    // theirs.
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    // A missing no-argument constructor, or one that throws, surfaces here with
                    // the cause attached. Nothing is cached, so a later call tries again.
                    throw new IllegalStateException("cannot create " + type.getName(), e);
                }
                INSTANCES.put(type, instance);
            }
            return instance;
        }
    }
}
