/*
 * Lifecycle contract covering application attach and create, activity create, resume, pause and
 * destroy, a Context init and teardown, plus a setter that attaches a FinishCallback2 listener.
 */
package sdk.core.base.common.plugin.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import sdk.core.base.common.plugin.model.FinishCallback2;

public interface AdCallback {

    void init(Context context);

    void onActivityDestroyed(Activity a);

    void onActivityCreated(Activity a);

    void onAppAttached(Application app, Context context);

    void onDestroy();

    void onActivityResumed(Activity a);

    void onAppCreated(Application app);

    void onActivityPaused(Activity a);

    void setAdListener(FinishCallback2 cb);

}
