package app.cache2;

/** Takes one value (a result, a flag, a builder to adjust). */
public interface Callback3<T> {
    void accept(T value);
}
