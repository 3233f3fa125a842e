/*
 * Forwards SDK lifecycle callbacks to the SocialManager singleton. init calls the manager's init,
 * and activity create, destroy, pause and resume go to the matching activity methods. The
 * application created and attached hooks do nothing. The @ServiceImpl annotation marks the class
 * as an SdkLifecycle implementation.
 */
package app.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import sdk.core.base.common.plugin.api.SdkLifecycle;

@ServiceImpl
public class LifecycleServiceImpl implements SdkLifecycle {
    @Override
    public void init(Context context) {
        SocialManager.getInstance().init();
    }

    @Override
    public void onAppCreated(Application app) {

    }

    @Override
    public void onAppAttached(Application app, Context base) {

    }

    @Override
    public void onActivityCreated(Activity activity) {
        SocialManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SocialManager.getInstance().activityOnDestroy(activity);

    }


    @Override
    public void onActivityPaused(Activity activity) {
        SocialManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SocialManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onDestroy() {
        // Only makes sure the manager instance exists.
        SocialManager.getInstance();

    }
}
