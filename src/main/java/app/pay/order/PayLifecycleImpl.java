/*
 * Forwards app and activity lifecycle callbacks one to one into the PayManager singleton, fetching
 * it through getInstance on every call. Listener registration goes instead to the CallbackManager
 * singleton, and onDestroy forwards nothing. The class keeps no state of its own, so any order
 * these calls need is left to the caller and to PayManager.
 */
package app.pay.order;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.razerdp.annotations.modules.ServiceImpl;

import sdk.core.base.common.plugin.api.ActivityCallback;
import sdk.core.base.common.plugin.model.user.RegisterableModule;

@ServiceImpl
public class PayLifecycleImpl implements ActivityCallback {

    /**
     * Fetches the singleton only to create it ahead of init; the returned instance is deliberately
     * ignored.
     */
    public void prepare() {
        //noinspection ResultOfMethodCallIgnored
        PayManager.getInstance();
    }

    @Override
    public void init(Context context) {
        PayManager.getInstance().init(context);
    }

    @Override
    public void onAppAttached(Application application, Context base) {
        PayManager.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override
    public void onAppCreated(Application application) {
        PayManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        PayManager.getInstance().activityOnNewIntent(activity, intent);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        PayManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        PayManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PayManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PayManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PayManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setListener(RegisterableModule listener) {
        // Listeners are handed to CallbackManager rather than PayManager, so they are registered
        // apart from the lifecycle forwarding above.
        CallbackManager.getInstance().addListener(listener);
    }
}
