/*
 * Lifecycle contract with a Context init, application attach and create hooks, activity create,
 * resume, pause and destroy hooks, and a final onDestroy teardown.
 */
package sdk.core.base.common.plugin.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppLifecycleListener {

    void onActivityDestroyed(Activity a);

    void init(Context context);

    void onActivityCreated(Activity a);

    void onAppAttached(Application app, Context context);

    void onDestroy();

    void onActivityResumed(Activity a);

    void onAppCreated(Application application);

    void onActivityPaused(Activity a);

}
