/*
 * Static volatile holder for one event sink, which receives a context, an event name and its
 * parameters; it stays null until set.
 */
package app.ads.sdk.core.policy;

import android.content.Context;

import java.util.HashMap;

/** Holds the sink that the Pangle ad events are reported to, once the host hands one over. */
public final class AdPolicyHolder {
    public interface EventSink {
        void dispatch(Context context, String event, HashMap<String, Object> params);
    }

    public static volatile EventSink optionsById;

    private AdPolicyHolder() {
    }
}
