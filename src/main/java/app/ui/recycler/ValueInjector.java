/*
 * Contract with one bind method that takes a value of type T and an int.
 */
package app.ui.recycler;

public interface ValueInjector<T> {
    void bind(T arg, int args);
}
