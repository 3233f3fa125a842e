/*
 * Singleton whose context comes from ApplicationHolder on every call, and whose version code is
 * read afresh from the package manager each time.
 */
package app.platform.service.runtime.state;

import android.content.Context;
import android.content.pm.PackageManager;

import app.netinfo.ApplicationHolder;

/** The running app as the SDK helpers see it: its context and version code. */
public final class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ApplicationHolder.INSTANCE.getContext();
    }

    public int getVersionCode() {
        Context context = getContext();
        try {
            // The long version code is cast to int, so only its low 32 bits are kept; a failed
            // lookup of the app's own package gives 0.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
