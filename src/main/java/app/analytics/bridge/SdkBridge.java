/*
 * Abstract adapter with the calls an analytics SDK must answer: init with a context, the activity
 * lifecycle and its results, three forms of event and two forms of purchase report.
 */
package app.analytics.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/** One analytics SDK that {@link AnalyticsManager2} loads by class name and hands the app's events to. */
public abstract class SdkBridge {

    public abstract boolean init(Context context);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void event(Context context, String eventId);

    public abstract void event(Context context, String eventId, String label);

    public abstract void event(Context context, String eventId, HashMap<String, String> params);

    /**
     * The two pay forms differ: the first reports cash and coin amounts, the second one item with
     * its count and unit price, and both carry a source code.
     */
    public abstract void pay(double cash, double coin, int source);

    public abstract void pay(double cash, String item, int amount, double price, int source);
}
