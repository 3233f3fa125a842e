package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.sdk.ActivityHolder;

// Stand-in for the Kuaishou ad SDK's ActivityCallbacks: the application and the activity in front, as the
// app's ad-SDK holder (ActivityHolder) follows them. Once init() has run it follows the activities itself:
// the app is in the foreground while one is started, and the listeners hear of the changes and of
// destroyed activities.
public final class ActivityCallbacks {
    private static final ActivityCallbacks INSTANCE = new ActivityCallbacks();
    private static final List<AppStatusListener> STATUS_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<LifecycleListener<Activity>> LIFECYCLE_LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile boolean initialized;
    private static int startedCount;

    public static ActivityCallbacks getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return ActivityHolder.getInstance().getApplication();
    }

    public Activity getCurrentActivity() {
        return ActivityHolder.getInstance().getCurrentActivity();
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        Application application = INSTANCE.getApplication();
        Context context = ServiceProvider.getContext();
        if (application == null && context != null && context.getApplicationContext() instanceof Application) {
            application = (Application) context.getApplicationContext();
        }
        if (application == null) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedCount++ == 0) {
                    for (AppStatusListener listener : STATUS_LISTENERS) {
                        listener.onBackToForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedCount > 0 && --startedCount == 0) {
                    for (AppStatusListener listener : STATUS_LISTENERS) {
                        listener.onBackToBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (LifecycleListener<Activity> listener : LIFECYCLE_LISTENERS) {
                    listener.onActivityDestroyed(activity);
                }
            }
        });
    }

    public static boolean isAppOnForeground() {
        return startedCount > 0;
    }

    public static void register(AppStatusListener listener) {
        STATUS_LISTENERS.add(listener);
    }

    public static void unregister(AppStatusListener listener) {
        STATUS_LISTENERS.remove(listener);
    }

    public void register(LifecycleListener<Activity> listener) {
        init();
        LIFECYCLE_LISTENERS.add(listener);
    }

    public void unregister(LifecycleListener<Activity> listener) {
        LIFECYCLE_LISTENERS.remove(listener);
    }
}
