package app.analytics.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import sdk.core.base.common.plugin.api.PluginLifecycle;

@ServiceImpl
public class AnalyticsServiceImpl implements PluginLifecycle {

    @Override
    public void onActivityResume(Activity activity) {
        AnalyticsManager2.getInstance().activityOnResume(activity);
    }

    @Override
    public void init(Context context) {
        AnalyticsManager2.getInstance().init();
    }

    @Override
    public void onAttachBaseContext(Application application, Context context) {
        AnalyticsManager2.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        AnalyticsManager2.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        AnalyticsManager2.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onServiceStart() {
        AnalyticsManager2.getInstance();
    }

    @Override
    public void onApplicationCreate(Application application) {
        AnalyticsManager2.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityPause(Activity activity) {
        AnalyticsManager2.getInstance().activityOnPause(activity);
    }
}
