/*
 * Only two calls, forwarded to androidx; the support-library class has many more.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the old support library's ActivityCompat, which ARouter's bytecode still names when it opens a route's
 * activity (an Android build's jetifier points that name at androidx): the two calls it makes, handed to androidx.
 */
public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }
}
