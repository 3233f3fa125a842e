package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kwad.sdk.service.ServiceProvider;

import java.lang.ref.WeakReference;

// Stand-in for the Kuaishou ad SDK's ActivityCallbacks: follows the host's activities from first use.
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final ActivityCallbacks INSTANCE = new ActivityCallbacks();
    private Application application;
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityCallbacks getInstance() {
        return INSTANCE;
    }

    public synchronized Application getApplication() {
        if (application == null) {
            Context context = ServiceProvider.getContext();
            Context app = context == null ? null : context.getApplicationContext();
            if (app instanceof Application) {
                application = (Application) app;
                application.registerActivityLifecycleCallbacks(this);
            }
        }
        return application;
    }

    public Activity getCurrentActivity() {
        getApplication();
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
