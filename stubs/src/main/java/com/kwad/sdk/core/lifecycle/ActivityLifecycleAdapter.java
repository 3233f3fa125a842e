package com.kwad.sdk.core.lifecycle;

import android.app.Activity;

// Stand-in for the Kuaishou ad SDK's ActivityLifecycleAdapter: a LifecycleListener of activities.
public class ActivityLifecycleAdapter implements LifecycleListener<Activity> {
}
