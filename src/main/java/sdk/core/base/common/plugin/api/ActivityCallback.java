/*
 * Contract for a module driven by Android application and activity lifecycle callbacks, including
 * new intents and activity results, with a Context-taking init and a setter that attaches a
 * RegisterableModule.
 */
package sdk.core.base.common.plugin.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import sdk.core.base.common.plugin.model.user.RegisterableModule;

public interface ActivityCallback {

    void init(Context context);

    void onActivityDestroyed(Activity a);

    void onActivityCreated(Activity a);

    void onAppAttached(Application app, Context context);

    void onDestroy();

    void onActivityResumed(Activity a);

    void onNewIntent(Activity a, Intent aa);

    void onAppCreated(Application app);

    void onActivityPaused(Activity a);

    void setListener(RegisterableModule cb);

    /**
     * Receives the request code, result code and returned Intent, matching the parameters of
     * Activity.onActivityResult.
     */
    void onActivityResult(Activity a, int requestCode, int resultCode, Intent data);
}
