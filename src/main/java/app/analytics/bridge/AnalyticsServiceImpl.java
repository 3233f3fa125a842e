/*
 * Routes plugin lifecycle callbacks to the AnalyticsManager2 singleton, one delegating call per
 * callback. The host's call order decides when things happen: onAppAttached stores the
 * Application, onAppCreated parses config and loads modules, and init starts event dispatch. init
 * loads only the modules found by onAppCreated, so it must come after it.
 */
package app.analytics.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import sdk.core.base.common.plugin.api.PluginLifecycle;

@ServiceImpl
public class AnalyticsServiceImpl implements PluginLifecycle {

    @Override
    public void onActivityResumed(Activity activity) {
        AnalyticsManager2.getInstance().activityOnResume(activity);
    }

    @Override
    public void init(Context context) {
        AnalyticsManager2.getInstance().init();
    }

    @Override
    public void onAppAttached(Application application, Context context) {
        AnalyticsManager2.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AnalyticsManager2.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AnalyticsManager2.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onDestroy() {
        // Only obtains the singleton and calls nothing on it, so listeners are not notified of
        // this callback.
        AnalyticsManager2.getInstance();
    }

    @Override
    public void onAppCreated(Application application) {
        AnalyticsManager2.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsManager2.getInstance().activityOnPause(activity);
    }
}
