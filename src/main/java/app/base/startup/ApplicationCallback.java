/*
 * Callback that receives the Application instance through onAppCreate.
 */
package app.base.startup;

import android.app.Application;

/**
 * App lifecycle hook.
 */
public interface ApplicationCallback {
    void onAppCreate(Application application);
}
