package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;

import app.ads.sdk.ActivityHolder;

// Stand-in for the Kuaishou ad SDK's ActivityCallbacks: the application and the activity in front, as the
// app's ad-SDK holder (ActivityHolder) follows them.
public final class ActivityCallbacks {
    private static final ActivityCallbacks INSTANCE = new ActivityCallbacks();

    public static ActivityCallbacks getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return ActivityHolder.getInstance().getApplication();
    }

    public Activity getCurrentActivity() {
        return ActivityHolder.getInstance().getCurrentActivity();
    }
}
