package app.global;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.di.module.AppComponent;
import app.di.module.AppComponentFactory;
import app.di.module.AppModule;
import app.intent.flags.IntentHandler;
import app.network.BroadcastStateMonitor;
import app.plugin.loader.AppLifecycleCallback;

/**
 * Base of the start-up chain. BaseApplication calls initializeSdk (attachBaseContext), runStartupTasks (onCreate)
 * and the memory/terminate hooks; subclasses fill in the steps. runStartupTasks runs, in this order:
 * onInitialize, recordLaunch(process name, not main process), onCoreReady, configureWorkers, then the main-process
 * joins (launch tracker start, battery/USB state monitor), then the modules' create stage. setHostApplication builds
 * the app component. The start-up modules are the classes named in the manifest's application meta-data with the value
 * {@value #MODULE}; each gets every Application event through the AppLifecycleCallback stages.
 */
public abstract class AppInitializer {
    /** Meta-data value that marks an application meta-data name as a start-up module class. */
    public static final String MODULE = "app.plugin.loader.AppLifecycleCallback";

    private final Application contextApplication;
    /** The application the component is built on; a subclass that hands start-up to another host sets it to null. */
    protected Application baseApplication;
    private Context baseContext;
    private IntentHandler tracker;
    private Boolean mainProcess;
    private List<AppLifecycleCallback> modules;
    private final ActivityCounter activityCounter = new ActivityCounter();

    public AppInitializer(Application context) {
        this.contextApplication = context;
        this.baseApplication = context;
    }

    public Application getContextApplication() {
        return contextApplication;
    }

    /** The base context handed to attachBaseContext (null before initializeSdk). */
    public Context getBaseContext() {
        return baseContext;
    }

    /** Builds the app component on the host application and publishes it through ApplicationHolder. */
    public void setHostApplication(Application host) {
        if (host == null) return;
        AppComponent component = AppComponentFactory.builder().appModule(new AppModule(this, activityCounter)).build();
        ApplicationHolder.INSTANCE.setComponent(component);
        component.inject(this);
    }

    /** attachBaseContext step: keeps the base context and hands it to the modules. */
    public void initializeSdk(Context base) {
        baseContext = base;
        AppLifecycleCallback.attach(getModules(), contextApplication, base, isMainProcess());
    }

    /** The start-up modules listed in the manifest, made once. */
    public List<AppLifecycleCallback> getModules() {
        if (modules == null) modules = loadModules(contextApplication);
        return modules;
    }

    static List<AppLifecycleCallback> loadModules(Context context) {
        List<AppLifecycleCallback> found = new ArrayList<>();
        Bundle metaData;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return found;
        }
        if (metaData == null) return found;
        for (String name : metaData.keySet()) {
            if (!MODULE.equals(metaData.getString(name))) continue;
            try {
                found.add((AppLifecycleCallback) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("Start-up module " + name + " cannot be made", e);
            }
        }
        return Collections.unmodifiableList(found);
    }

    public void runStartupTasks() {
        contextApplication.registerActivityLifecycleCallbacks(activityCounter);
        onInitialize();
        boolean main = isMainProcess();
        recordLaunch(getProcessName(), !main);
        onCoreReady();
        configureWorkers();
        if (main) {
            getTracker().handleIntentStart(contextApplication, null);
            BroadcastStateMonitor.INSTANCE.register(contextApplication);
        }
        AppLifecycleCallback.create(getModules(), contextApplication, main);
    }

    protected void onInitialize() {
    }

    /** Process set-up; isLocalProcess is true in every process but the main one. */
    protected void recordLaunch(String processName, boolean isLocalProcess) {
    }

    protected void onCoreReady() {
    }

    protected void configureWorkers() {
    }

    /** The launch handler (splash target, start and end of the launch); created once. */
    public IntentHandler createTracker() {
        return new IntentHandler.DefaultIntentHandler();
    }

    public IntentHandler getTracker() {
        if (tracker == null) tracker = createTracker();
        return tracker;
    }

    /** Name of this process. */
    public String getProcessName() {
        return systemProcessName();
    }

    /** True in the process named after the package (asked of the system, whatever getProcessName is made to say). */
    public boolean isMainProcess() {
        if (mainProcess == null) mainProcess = contextApplication.getPackageName().equals(systemProcessName());
        return mainProcess;
    }

    private String systemProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName();
        ActivityManager am = (ActivityManager) contextApplication.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return contextApplication.getPackageName();
    }

    /** onLowMemory. */
    public void startTracking() {
        AppLifecycleCallback.lowMemory(getModules(), contextApplication);
    }

    /** onTerminate. */
    public void stopTracking() {
        AppLifecycleCallback.terminate(getModules(), contextApplication);
        contextApplication.unregisterActivityLifecycleCallbacks(activityCounter);
    }

    /** onTrimMemory. */
    public void applyMode(int level) {
        AppLifecycleCallback.trimMemory(getModules(), contextApplication, level);
    }

    /** Counts created and started activities: the app state the component hands out. */
    private static final class ActivityCounter implements AppStateChecker, Application.ActivityLifecycleCallbacks {
        private int created;
        private int started;

        @Override public boolean isForeground() { return started > 0; }
        @Override public boolean isActive() { return created > 0; }
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { created++; }
        @Override public void onActivityStarted(Activity activity) { started++; }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { if (started > 0) started--; }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { if (created > 0) created--; }
    }
}
