package app.network;

/**
 * A value that expires after a fixed time limit.
 */
public class ExpiringValue<T> {
    private T value;
    private long setTimeMillis;
    private long ttlMillis;

    public ExpiringValue(long ttlMs) {
        ttlMillis = ttlMs > 0 ? ttlMs : 0L;
    }

    /**
     * Get the current value. Returns null if the value has expired.
     */
    public final T get() {
        if (isExpired()) {
            value = null;
            return null;
        }
        return value;
    }

    /**
     * Get the current value. An expired value is still returned once and then cleared.
     */
    public final T take() {
        if (isExpired()) {
            T result = this.value;
            this.value = null;
            return result;
        }
        return this.value;
    }

    public final void set(T previewData) {
        this.value = previewData;
        setTimeMillis = System.currentTimeMillis();
    }

    public boolean isExpired() {
        // value never expires if ttlMillis is 0.
        if (ttlMillis == 0) {
            return false;
        }
        return Math.abs(System.currentTimeMillis() - setTimeMillis) > ttlMillis;
    }
}
