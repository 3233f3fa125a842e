/*
 * Drives process start-up for one Application. A module list, looked up once through
 * ServiceLocator, receives each lifecycle stage through AppLifecycleCallback's static dispatchers.
 * The module list, the tracker and the main-process flag are each worked out on first use and then
 * reused. The activity counter is registered when start-up runs and removed on terminate, and
 * setHostApplication also hands it to the component.
 */
package app.global;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.battery.DeviceSettings;
import app.binding.mapper4.EventDispatcher;
import app.core.modules.lifecycle.api.AppLifecycleModule;
import app.core.modules.lifecycle.api.AppLifecycleModuleCallback;

import app.di.module.AppComponent;
import app.di.module.AppComponentFactory;
import app.di.module.AppModule;
import app.intent.flags.IntentHandler;
import app.network.BroadcastStateMonitor;
import app.network.DeviceProbe;
import app.plugin.loader.AppLifecycleCallback;
import app.service.locator.ServiceLocator;
import app.startup.AppStarter;

/**
 * Base of the start-up chain. BaseApplication calls initializeSdk (attachBaseContext), runStartupTasks (onCreate)
 * and the memory/terminate hooks; subclasses fill in the steps. runStartupTasks runs, in this order: AppStarter.init
 * (the app holder the page code reads), onInitialize, recordLaunch(process name, not main process), onCoreReady,
 * configureWorkers, the battery/USB state monitor, the network event and battery receivers, in the main process the
 * launch tracker start, then the modules' create stage. setHostApplication builds the app component. The start-up
 * modules are the classes the service table (application meta-data, see ServiceLocator) names for
 * app.plugin.loader.AppLifecycleCallback; each gets every Application event through its stages.
 */
public abstract class AppInitializer {
    /**
     * The application given to the constructor; every module dispatch and receiver registration
     * uses it, and it never changes.
     */
    private final Application contextApplication;
    /** The application the component is built on; a subclass that hands start-up to another host sets it to null. */
    protected Application baseApplication;
    private Context baseContext;
    private IntentHandler tracker;
    /**
     * Boxed so that null means not yet asked; isMainProcess fills it once.
     */
    private Boolean mainProcess;
    /**
     * Null until getModules first runs; after that the same list serves every stage.
     */
    private List<AppLifecycleCallback> modules;
    /**
     * Built together with the initializer, so setHostApplication can hand it to the component even
     * before runStartupTasks registers it.
     */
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
        // A null host builds nothing, and the component is left unset.
        if (host == null) return;
        AppComponent component = AppComponentFactory.builder().appModule(new AppModule(this, activityCounter)).build();
        ApplicationHolder.INSTANCE.setComponent(component);
        component.inject(this);
    }

    /** attachBaseContext step: keeps the base context and hands it to the modules. */
    public void initializeSdk(Context base) {
        baseContext = base;
        // In attachBaseContext order this runs before runStartupTasks, so this call is normally
        // what first builds the module list and fixes the process flag.
        AppLifecycleCallback.attach(getModules(), contextApplication, base, isMainProcess());
    }

    /** The start-up modules: the AppLifecycleCallback and AppLifecycleModule implementations the service table (manifest) names. */
    public List<AppLifecycleCallback> getModules() {
        if (modules == null) {
            // ServiceLocator is initialized on the application before any lookup, because the
            // first caller may be initializeSdk.
            ServiceLocator.init(contextApplication);
            modules = new ArrayList<>(ServiceLocator.getAll(AppLifecycleCallback.class));
            for (AppLifecycleModule module : ServiceLocator.getAll(AppLifecycleModule.class)) {
                // Each AppLifecycleModule is wrapped as a callback and placed after all the direct
                // callbacks in the list.
                modules.add(new AppLifecycleModuleCallback(module));
            }
        }
        return modules;
    }

    public void runStartupTasks() {
        // Registered first, so that activities created during the later steps are counted.
        contextApplication.registerActivityLifecycleCallbacks(activityCounter);
        getModules();
        AppStarter.INSTANCE.init(contextApplication);
        onInitialize();
        boolean main = isMainProcess();
        // Passes the negation of main. For example, in the main process main is true, so
        // isLocalProcess is false.
        recordLaunch(getProcessName(), !main);
        onCoreReady();
        configureWorkers();
        BroadcastStateMonitor.INSTANCE.register(contextApplication);
        EventDispatcher.getInstance().register(contextApplication);
        DeviceSettings.getInstance().registerBatteryMonitor(contextApplication);
        // Only the main process starts the launch tracker, and it passes a null intent.
        if (main) getTracker().handleIntentStart(contextApplication, null);
        // The modules get their create stage last, after the hooks and receivers above are in
        // place.
        AppLifecycleCallback.create(getModules(), contextApplication, main);
    }

    /**
     * Subclass hooks are called in the order onInitialize, recordLaunch, onCoreReady,
     * configureWorkers, and all of them do nothing by default.
     */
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
        // getTracker keeps the result and calls this again only while it has returned null.
        return new IntentHandler.DefaultIntentHandler();
    }

    public IntentHandler getTracker() {
        if (tracker == null) tracker = createTracker();
        return tracker;
    }

    /** Name of this process, as the project's process probe reads it. */
    public String getProcessName() {
        return DeviceProbe.INSTANCE.currentProcessName();
    }

    /** True in the process named after the package (asked of the probe, whatever getProcessName is made to say). */
    public boolean isMainProcess() {
        if (mainProcess == null) {
            // Negates the probe's isOtherPackage answer for the current process name and caches
            // it, so the probe is asked at most once per initializer.
            mainProcess = !DeviceProbe.INSTANCE.isOtherPackage(contextApplication, DeviceProbe.INSTANCE.currentProcessName());
        }
        return mainProcess;
    }

    /** onLowMemory. */
    public void startTracking() {
        // These three hooks each dispatch one Application callback to the same module list, with
        // any trim level passed on unchanged.
        AppLifecycleCallback.lowMemory(getModules(), contextApplication);
    }

    /** onTerminate. */
    public void stopTracking() {
        AppLifecycleCallback.terminate(getModules(), contextApplication);
        // Removes the counter registered by runStartupTasks, after the modules have had their
        // terminate stage.
        contextApplication.unregisterActivityLifecycleCallbacks(activityCounter);
    }

    /** onTrimMemory. */
    public void applyMode(int level) {
        AppLifecycleCallback.trimMemory(getModules(), contextApplication, level);
    }

    /** Counts created and started activities: the app state the component hands out. */
    private static final class ActivityCounter implements AppStateChecker, Application.ActivityLifecycleCallbacks {
        /**
         * Counts activities created but not yet destroyed, and started but not yet stopped.
         */
        private int created;
        private int started;

        /**
         * The app is in the foreground while at least one activity is started. For example, two
         * starts and one stop leave started at 1, so it is still in the foreground.
         */
        @Override public boolean isForeground() { return started > 0; }
        @Override public boolean isActive() { return created > 0; }
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { created++; }
        @Override public void onActivityStarted(Activity activity) { started++; }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        /**
         * Decrements stop at zero. A stop or destroy seen without its start or create, such as for
         * an activity begun before registration, therefore cannot drive a count negative.
         */
        @Override public void onActivityStopped(Activity activity) { if (started > 0) started--; }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { if (created > 0) created--; }
    }
}
