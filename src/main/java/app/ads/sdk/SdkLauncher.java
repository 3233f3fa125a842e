/*
 * Relaunches the app's own launcher activity, copying the incoming intent's data and extras onto
 * the package's launch intent.
 */
package app.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Hands an intent that reached the game shell's entry screen on to the app's launcher screen in front. */
public final class SdkLauncher {
    private SdkLauncher() {
    }

    /** Starts the app's launcher screen with the intent's link and extras (brought to the front; single top). */
    public static void dispatchNewIntent(Activity from, Intent intent) {
        // Falls back to the application context when no activity is given; NEW_TASK is added
        // because starting from a non-activity context needs it.
        Context context = from != null ? from : ActivityHolder.getInstance().getContext();
        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A package without a launcher activity gives null here, and the intent is dropped.
        if (next == null) {
            return;
        }
        next.setData(intent.getData());
        if (intent.getExtras() != null) {
            next.putExtras(intent.getExtras());
        }
        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(next);
    }
}
