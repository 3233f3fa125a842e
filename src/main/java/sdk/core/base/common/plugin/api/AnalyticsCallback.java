/*
 * Contract for an analytics module that follows the app and activity lifecycle and records named
 * events with HashMap payloads through trackEvent and trackLog.
 */
package sdk.core.base.common.plugin.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

public interface AnalyticsCallback {

    void onActivityDestroyed(Activity a);

    void init(Context context);

    void onActivityCreated(Activity a);

    void trackEvent(String event, HashMap<String, Object> data);

    void onAppAttached(Application app, Context context);

    void onDestroy();

    void onActivityResumed(Activity a);

    void onAppCreated(Application app);

    void onActivityPaused(Activity a);

    /**
     * Takes a Context, an app key string and a string-to-string map, unlike init, which takes only
     * a Context.
     */
    void initTracking(Context context, String appkey, HashMap<String, String> adUtmInfo);

    void trackLog(String event, HashMap<String, Object> data);

}
