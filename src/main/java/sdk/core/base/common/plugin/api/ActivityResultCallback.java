/*
 * Lifecycle contract like the others in this package, with onActivityResult taking an activity's
 * request code, result code and result Intent, but with no listener setter or new-intent hook.
 */
package sdk.core.base.common.plugin.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

public interface ActivityResultCallback {

    void init(Context context);

    void onActivityDestroyed(Activity a);

    void onActivityCreated(Activity a);

    void onAppAttached(Application app, Context context);

    void onDestroy();

    void onActivityResumed(Activity a);

    void onAppCreated(Application app);

    void onActivityPaused(Activity a);

    void onActivityResult(Activity a, int requestCode, int resultCode, Intent data);

}
