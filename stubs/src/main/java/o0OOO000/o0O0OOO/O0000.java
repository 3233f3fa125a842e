package o0OOO000.o0O0OOO;

/** Stand-in for dagger.internal.DoubleCheck (a provider that creates its value once), called under this name. */
public final class O0000<T> implements oo00oO0o.O0000.O0000<T> {
    private oo00oO0o.O0000.O0000<T> delegate;
    private volatile T value;

    private O0000(oo00oO0o.O0000.O0000<T> delegate) {
        this.delegate = delegate;
    }

    /** DoubleCheck.provider */
    public static <T> oo00oO0o.O0000.O0000<T> O0000(oo00oO0o.O0000.O0000<T> delegate) {
        return delegate instanceof O0000 ? delegate : new O0000<>(delegate);
    }

    @Override
    public T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = delegate.get();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
