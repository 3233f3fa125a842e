/*
 * A supplier that produces a value of type T each time apply is called.
 */
package app.cache2;

/** Supplies a value when asked (a pending check kept by a request slot). */
public interface Callback2<T> {
    T apply();
}
