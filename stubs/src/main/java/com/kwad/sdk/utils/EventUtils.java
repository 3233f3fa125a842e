package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;

// Stand-in for the Kuaishou ad SDK's EventUtils: an SDK event is sent as a broadcast within the app.
public final class EventUtils {
    public static void sendEvent(Context context, String action) {
        if (context != null) {
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        }
    }
}
