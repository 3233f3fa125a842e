package ad.bridge;

import java.util.Arrays;

/** A message the game shell posts on the event bus: what happened ({@link #type}) and its values. */
public class EventMessage {
    public final int type;
    public final String[] values;

    public EventMessage(int type, String... values) {
        this.type = type;
        this.values = values;
    }

    @Override
    public String toString() {
        return "EventMessage(" + type + ", " + Arrays.toString(values) + ")";
    }
}
