/*
 * Singleton that follows the activity in front through application lifecycle callbacks, which
 * getApplication registers on its first call. Every activity getter calls it first, so an activity
 * already in front at that point is only seen at its next create or resume. The activity is held
 * weakly, so this holder does not keep it alive. Readiness follows the buy channel: a non-empty
 * channel sets it, and a null or empty one clears it.
 */
package app.ads.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.config.GroupConfig;
import app.global.ApplicationHolder;

/**
 * The ad SDK's holder of the application and of the activity in front. On first use it takes the application the
 * start-up published (ApplicationHolder) and follows the activities from then on. It keeps the buy channel the
 * attribution reports; it holds no group configuration of its own (getGroups() is null), and its callbacks are kept
 * for the SDK's page events.
 */
public final class ActivityHolder implements Application.ActivityLifecycleCallbacks {
    private static final ActivityHolder INSTANCE = new ActivityHolder();

    /** Told when the SDK asks a page to refresh or reload. */
    public interface ActivityCallback {
        void onActivityChanged(ActivityKind state, PageTypeInfo context);
    }

    private Application application;
    /**
     * Replaced on create and on resume; destroy clears it only if it still points at the destroyed
     * activity.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    private final List<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();
    private String buyChannel = "";
    private boolean ready;

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public synchronized Application getApplication() {
        // The null check runs under the method's lock, so the callbacks are registered once even
        // when several threads make the first call.
        if (application == null) {
            application = ApplicationHolder.INSTANCE.getApplication();
            application.registerActivityLifecycleCallbacks(this);
        }
        return application;
    }

    public Context getContext() {
        return getApplication();
    }

    /** The activity in front, or null. */
    public Activity getActivity() {
        // Called for its side effect: the lifecycle callbacks must be registered before the
        // reference means anything.
        getApplication();
        return current.get();
    }

    public Activity getCurrentActivity() {
        return getActivity();
    }

    public Activity currentActivity() {
        return getActivity();
    }

    public void addCallback(ActivityCallback callback) {
        // Null callbacks are skipped, and so are ones already in the list by equals.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** Keeps the buy channel the attribution reports; the SDK counts as ready once it has one. */
    public void updateBuyChannel(String channel, String campaign, int type) {
        // E.g. a channel "organic" sets ready, and a later null or empty channel clears it again.
        buyChannel = channel == null ? "" : channel;
        ready = !buyChannel.isEmpty();
    }

    public GroupConfig getGroups() {
        return null;
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Taking created as well as resumed activities means one still being set up counts as in
        // front.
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
        // Identity check, so destroying a background activity leaves the front one in place.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
