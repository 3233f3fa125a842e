package com.bytedance.bdtracker;

/** Stand-in for the AppLog SDK's lazily computed value (not served): computed once, from the first call's arguments. */
public abstract class CachedValue<T> {
    private volatile boolean computed;
    private T value;

    public abstract T compute(Object... args);

    public T get(Object... args) {
        if (!computed) {
            synchronized (this) {
                if (!computed) {
                    value = compute(args);
                    computed = true;
                }
            }
        }
        return value;
    }
}
