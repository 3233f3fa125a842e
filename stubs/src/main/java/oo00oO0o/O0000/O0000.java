package oo00oO0o.O0000;

/** Stand-in for javax.inject.Provider, which the generated app component (app.di.module) calls under this name. */
public interface O0000<T> {
    T get();
}
