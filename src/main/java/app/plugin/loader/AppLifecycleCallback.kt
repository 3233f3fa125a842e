/*
 * Declares empty default hooks in five stages and static runners that sort modules by priority and
 * call one stage's hooks on each. A module overrides whichever hook names it wants, and the runner
 * of that stage reaches them all. The runners go module by module: a module finishes every hook of
 * the stage before the next module starts any, so a higher priority means the whole stage ran
 * earlier, not just one hook.
 */
package app.plugin.loader

import android.app.Application
import android.content.Context

/**
 * A start-up module: the Application hands it its lifecycle events, highest [getPriority] first.
 * The modules of the tree override the hooks under different names; each name below belongs to one of five stages
 * and the start-up chain calls the stage through [Companion] (attach, create, lowMemory, terminate, trimMemory),
 * which runs every hook of that stage.
 */
interface AppLifecycleCallback {
    /**
     * Default 0 puts a module after LOGGING's 100; equal priorities keep their input order, as
     * sortedByDescending is stable.
     */
    fun getPriority(): Int = 0

    // Stage attach(app, base context, is main process), from Application.attachBaseContext.
    fun onCreate(application: Application, base: Context, isMainProcess: Boolean) {}
    /**
     * onCreate and onAppCreate appear here and in the create stage with other parameters; the
     * overload chosen decides which stage calls the code.
     */
    fun initWithContext(application: Application, base: Context, isMainProcess: Boolean) {}
    fun onAppCreate(application: Application, base: Context, isMainProcess: Boolean) {}
    fun setupLogging(application: Application, base: Context, isMainProcess: Boolean) {}
    fun onAttachBaseContext(application: Application, base: Context, isMainProcess: Boolean) {}
    fun onAttach(application: Application, base: Context, isMainProcess: Boolean) {}
    fun onSdkInit(application: Application, base: Context, isMainProcess: Boolean) {}

    // Stage create(app, is main process), from Application.onCreate.
    fun onCreate(application: Application, isMainProcess: Boolean) {}
    fun onMainProcess(application: Application, isMainProcess: Boolean) {}
    fun onAppCreate(application: Application, isMainProcess: Boolean) {}
    fun onSetup(application: Application, isMainProcess: Boolean) {}
    fun initialize(application: Application, isMainProcess: Boolean) {}
    fun onForeground(application: Application, isMainProcess: Boolean) {}
    fun onForegroundChanged(application: Application, isMainProcess: Boolean) {}

    // Stage lowMemory(app).
    fun onLowMemory(application: Application) {}
    /**
     * This one-argument onCreate belongs to the low-memory stage, so code here runs only when
     * lowMemory is called, not at start-up.
     */
    fun onCreate(application: Application) {}
    fun onAppAttach(application: Application) {}
    fun onAppStart(application: Application) {}
    fun preInit(application: Application) {}
    fun onApplicationStart(application: Application) {}

    // Stage terminate(app).
    fun onTerminate(application: Application) {}
    fun onAppTerminate(application: Application) {}
    fun onAppExit(application: Application) {}
    /**
     * postInit runs in the terminate stage, not after create.
     */
    fun postInit(application: Application) {}
    fun onAppStop(application: Application) {}

    // Stage trimMemory(app, level).
    fun onTrimMemory(application: Application, level: Int) {}
    /**
     * Receives the trim level given to trimMemory, as does onTrimMemory.
     */
    fun onActivityCountChanged(application: Application, level: Int) {}

    companion object {
        /** Sorts modules by priority, highest first. */
        @JvmStatic
        fun sorted(callbacks: Collection<AppLifecycleCallback>): List<AppLifecycleCallback> =
            callbacks.sortedByDescending { it.getPriority() }

        @JvmStatic
        fun attach(callbacks: Collection<AppLifecycleCallback>, app: Application, base: Context, isMainProcess: Boolean) =
            sorted(callbacks).forEach {
                it.onCreate(app, base, isMainProcess); it.initWithContext(app, base, isMainProcess)
                it.onAppCreate(app, base, isMainProcess); it.setupLogging(app, base, isMainProcess)
                it.onAttachBaseContext(app, base, isMainProcess); it.onAttach(app, base, isMainProcess)
                it.onSdkInit(app, base, isMainProcess)
            }

        @JvmStatic
        fun create(callbacks: Collection<AppLifecycleCallback>, app: Application, isMainProcess: Boolean) =
            sorted(callbacks).forEach {
                // Seven hooks per module, the two-argument overloads of onCreate and onAppCreate
                // among them.
                it.onCreate(app, isMainProcess); it.onMainProcess(app, isMainProcess); it.onAppCreate(app, isMainProcess)
                it.onSetup(app, isMainProcess); it.initialize(app, isMainProcess); it.onForeground(app, isMainProcess)
                it.onForegroundChanged(app, isMainProcess)
            }

        @JvmStatic
        fun lowMemory(callbacks: Collection<AppLifecycleCallback>, app: Application) =
            sorted(callbacks).forEach {
                // Six hooks per module, including the one-argument onCreate and preInit.
                it.onLowMemory(app); it.onCreate(app); it.onAppAttach(app); it.onAppStart(app); it.preInit(app)
                it.onApplicationStart(app)
            }

        @JvmStatic
        fun terminate(callbacks: Collection<AppLifecycleCallback>, app: Application) =
            sorted(callbacks).forEach {
                it.onTerminate(app); it.onAppTerminate(app); it.onAppExit(app); it.postInit(app); it.onAppStop(app)
            }

        @JvmStatic
        fun trimMemory(callbacks: Collection<AppLifecycleCallback>, app: Application, level: Int) =
            sorted(callbacks).forEach { it.onTrimMemory(app, level); it.onActivityCountChanged(app, level) }
    }
}
