/*
 * A static holder for one Reporter. The field is volatile, so a reporter set on one thread is seen
 * by later reads on any thread; it stays null until set.
 */
package app.sdk.core.base.report;

import android.content.Context;

import java.util.HashMap;

/** Holds the behaviour reporter the SDK layer sends its events to (none until the host sets one). */
public final class AdPolicyHolder {
    /** Sends one behaviour event with its parameters. */
    public interface Reporter {
        void reportEvent(Context context, String event, HashMap<String, String> params);
    }

    public static volatile Reporter reporter;

    private AdPolicyHolder() {
    }
}
