/*
 * A process-wide singleton that tracks the application and the activity in front, so ad code can
 * find a context and a content layout for its views. applicationAttachBaseContext stores the
 * application. applicationOnCreate stores it too and registers this object for the activity
 * lifecycle callbacks. The created, resumed and destroyed callbacks then update a weak reference
 * to the current activity. Requests, parsing, adapter lookup, showing and closing are all passed
 * on to the AdManager singleton, so the only ad state kept here is the touch flag.
 */
package ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The ad layer's view of the running app: the application, the activity in front (tracked through the activity
 * callbacks) and its content layout, where the agents put and remove ad views. The requests themselves are
 * {@link AdManager}'s; the request calls here hand on to it.
 */
public class OverlayAdManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Created eagerly; every caller shares this one application and activity state.
     */
    private static final OverlayAdManager MANAGER = new OverlayAdManager();

    private Application application;
    /**
     * Weak, so a tracked activity can still be collected. It starts empty, so getCurrentActivity
     * returns null until an activity is created or resumed.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    /**
     * Only stored and returned by this class; nothing here reads it.
     */
    private boolean interceptTouch;

    public static OverlayAdManager getManager() {
        return MANAGER;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        // Falls back to the application when no activity is tracked or the tracked one has been
        // collected; both are null until an application is stored.
        Activity activity = getCurrentActivity();
        return activity != null ? activity : application;
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    /**
     * Reads the same reference as getCurrentActivity, so both always return the same activity.
     */
    public Activity getTopActivity() {
        return current.get();
    }

    public boolean isInterceptTouch() {
        return interceptTouch;
    }

    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    /** The front activity's content layout, where full-screen ad containers go; null without an activity. */
    public ViewGroup getLayout(String name) {
        Activity activity = getCurrentActivity();
        // The name argument is not read, so every caller gets the same content view of the current
        // activity.
        return activity == null ? null : (FrameLayout) activity.findViewById(android.R.id.content);
    }

    public void attachView(View view, String template) {
        // A new AdHost is built on every call around whatever activity is current, which is null
        // when none is tracked.
        new AdHost(getCurrentActivity()).onAdViewReady(view, template);
    }

    /** Takes an ad's container off the screen. */
    public void hideAd(ViewGroup container) {
        if (container == null) return;
        // Children are cleared first, then the container is detached if it has a ViewGroup parent;
        // a container never added to a parent only loses its children.
        container.removeAllViews();
        if (container.getParent() instanceof ViewGroup) ((ViewGroup) container.getParent()).removeView(container);
    }

    public void closeAd(String adKey) {
        AdManager.getInstance().closeAD(adKey);
    }

    public List<AdRequest> parseAdList(String json) {
        return AdManager.getInstance().parseAdList(json);
    }

    public AdRequest getAdInfo(String json) {
        List<AdRequest> list = parseAdList(json);
        // Only the first parsed request is returned; an empty list gives null.
        return list.isEmpty() ? null : list.get(0);
    }

    public AdRequest getAdInfoById(int requestId) {
        return AdManager.getInstance().getRequest(requestId);
    }

    public BaseAdAdapter getAdAdapter(AdRequest request) {
        return AdManager.getInstance().adapterFor(request.getAdName());
    }

    public void showAd(AdRequest request, AdHost host) {
        AdManager.getInstance().showAd(request, host);
    }

    // ---- lifecycle, handed on to the adapters by AdManager ----
    public void applicationAttachBaseContext(Application application, Context base) {
        // Stores only; the lifecycle callbacks are registered later, in applicationOnCreate.
        this.application = application;
    }

    public void applicationOnCreate(Application application) {
        // A repeated call with the same application does nothing after the first registration. A
        // different application is stored and registered as well.
        if (this.application != application || !registered) {
            this.application = application;
            application.registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    /**
     * Set after the first registration; with the identity check above, it keeps the callbacks from
     * being registered twice on one application.
     */
    private boolean registered;

    public void activityOnCreate(Activity activity) {
        // Creation makes the activity current, as resume does. The most recently created or
        // resumed activity is the one tracked.
        current = new WeakReference<>(activity);
    }

    public void activityOnResume(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /**
     * Pausing leaves the activity tracked; it stays current until another is created or resumed,
     * or it is destroyed.
     */
    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
        // Clears only when the destroyed activity is the tracked one. Example: A is resumed, then
        // B; destroying A leaves B current.
        if (current.get() == activity) current = new WeakReference<>(null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityOnCreate(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityOnResume(activity);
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
        activityOnDestroy(activity);
    }
}
