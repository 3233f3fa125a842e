package com.kwad.sdk.context;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's NewContextHelper: the newer context wrapping, off here (contexts
// are used as they are, and a delegating one is unwrapped to what it stands for).
public final class NewContextHelper {
    public static boolean isEnabled() {
        return false;
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static Context unwrapContextIfNeed(Context context) {
        int depth = 0;
        while (context instanceof ContextDelegate && depth++ < 10) {
            context = ((ContextDelegate) context).getDelegatedContext();
        }
        return context;
    }

    public static Context resolveApplicationContext(Context context) {
        Context unwrapped = unwrapContextIfNeed(context);
        return unwrapped == null ? null : unwrapped.getApplicationContext();
    }
}
