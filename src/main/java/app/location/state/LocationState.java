/*
 * Keeps one timestamp in a static field, so every instance, including the shared instance, reads
 * and writes the same value.
 */
package app.location.state;

public final class LocationState {
    public static final LocationState instance;
    public static long timestamp;
    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        LocationState.timestamp = timestamp;
    }

    static {
        LocationState state =  new LocationState();
        instance = state;
    }
}
