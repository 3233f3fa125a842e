/*
 * Passes application and activity lifecycle callbacks to the AdManager singleton, mapping each of
 * them except onDestroy to a matching AdManager method. The manager follows the app from attach
 * and create through each activity's create, resume, pause and destroy.
 */
package oooO0OO.oo00Oooo.O0000.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import sdk.core.base.common.plugin.api.AppLifecycleListener;
import ad.manager.AdManager;

/**
 * 描述：关于SDK AppState
 */
@ServiceImpl
public class AdServiceImpl implements AppLifecycleListener {

    @Override
    public void init(Context application) {
        // The passed Context is not forwarded; AdManager.init is called with no arguments.
        AdManager.getInstance().init();
    }

    @Override
    public void onAppAttached(Application application, Context context) {
        AdManager.getInstance().applicationAttachBaseContext(application,context);
    }

    @Override
    public void onAppCreated(Application application) {
        AdManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onDestroy() {
        // Only fetches the singleton; nothing is passed on.
        AdManager.getInstance();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Activity destruction goes to AdManager.activityOnDestory, spelled as it stands.
        AdManager.getInstance().activityOnDestory(activity);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AdManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdManager.getInstance().activityOnPause(activity);
    }
}
