/*
 * Implements the AnalyticsCallback interface by forwarding each callback to the AnalyticsHub
 * singleton. trackEvent goes to crashUpload, trackLog to realTimeUpload, and initTracking to the
 * queued event path. onDestroy does nothing.
 */
package analytics.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

import sdk.core.base.common.plugin.api.AnalyticsCallback;

@ServiceImpl
public class HubServiceAdapter implements AnalyticsCallback {

    @Override
    public void onActivityResumed(Activity activity) {
        AnalyticsHub.getInstance().activityOnResume(activity);
    }

    @Override
    public void init(Context context) {
        AnalyticsHub.getInstance().init(context);
    }

    @Override
    public void onAppAttached(Application application, Context context) {
        AnalyticsHub.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AnalyticsHub.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AnalyticsHub.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Only creates or fetches the singleton, so the hub exists before any callback arrives.
     */
    public void warmUp() {
        AnalyticsHub.getInstance();
    }

    @Override
    public void trackEvent(String event, HashMap<String, Object> map) {
        AnalyticsHub.getInstance().crashUpload(event, map);
    }

    @Override
    public void trackLog(String event, HashMap<String, Object> map) {
        AnalyticsHub.getInstance().realTimeUpload(event, map);
    }

    @Override
    public void initTracking(Context context, String event, HashMap<String, String> map) {
        AnalyticsHub.getInstance().event(context, event, map);
    }

    @Override
    public void onAppCreated(Application application) {
        AnalyticsHub.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsHub.getInstance().activityOnPause(activity);
    }
}
