package app.ui.recycler;

public interface ValueInjector<T> {
    void inject(T arg, int args);
}
