/*
 * Tracks the app's live activities and foreground state, and offers navigation, fragment and
 * keyboard helpers built on them. setup must run first. It stores the Application and registers
 * ActivityTracker, which pushes created activities onto activityStack and removes destroyed ones.
 * It also adds AppForegroundObserver to the process lifecycle, which flips foregroundLiveData on
 * start and stop. getTopActivity, isTopActivity, startActivity and finishActivities all read that
 * shared stack, so they only see activities created after setup.
 */
package app.activity

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.pineapple.weather.R
import com.zc.dc.ORIM

import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder

import java.security.NoSuchAlgorithmException
import java.util.Stack

class ActivityStackManager {

    companion object ActivityHelper {
        /**
         * Ordered by creation, so the newest activity sits at the end and lastElement is treated
         * as the top; a destroyed activity is removed wherever it sits, not only from the top.
         */
        private val activityStack: Stack<Activity> = Stack()
        /**
         * Written only by setup and AppForegroundObserver; callers get the read-only view through
         * observeForeground.
         */
        private val foregroundLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
        private val foregroundState: LiveData<Boolean> = foregroundLiveData

        private lateinit var application: Application
        private var debugMode = false
        private val tag = ORIM.decrypt(byteArrayOf(), 90)

        /**
         * application is lateinit, so calling this before setup throws
         * UninitializedPropertyAccessException.
         */
        fun getApplicationOrThrow(): Application = application

        /**
         * Returns true as soon as any running process with the stored application's package name
         * reports IMPORTANCE_FOREGROUND; a null process list gives false, and setup must have run.
         */
        fun isAppInForeground(context: Context): Boolean {
            val service = context.getSystemService(ORIM.decrypt(byteArrayOf(), 149)) as ActivityManager

            val pkg = getApplicationOrThrow().packageName
            val processes = service.runningAppProcesses ?: return false

            return processes.any {
                it.processName == pkg && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }

        // The last process entry matching the package name decides the result.
        fun isAppInBackground(context: Context): Boolean {
            // Unlike isAppInForeground, this takes the package from the passed context, and it
            // treats IMPORTANCE_VISIBLE as not in background; with no matching process the result
            // stays true.
            val service = context.getSystemService(StringDecoder.decode(byteArrayOf(), 231)) as ActivityManager

            val processes = service.runningAppProcesses
            val pkg = context.packageName
            var isBackground = true

            processes.forEach { process ->
                if (process.processName == pkg) {
                    val imp = process.importance
                    // Example: a matching process at IMPORTANCE_VISIBLE gives false, while one at
                    // IMPORTANCE_SERVICE gives true.
                    isBackground = !(imp == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                            imp == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
                }
            }
            return isBackground
        }

        // Looks up a resource id by reflection on the generated resource class and its nested type classes.
        fun getResourceId(context: Context, name: String, type: String): Int {
            var result = 0
            val pkg = context.packageName
            try {
                val clazz = Class.forName(pkg + StringDecoder.decode(byteArrayOf(), 20))
                val internalClass = clazz.classes.firstOrNull {
                    // If a nested class name splits into fewer than two parts, indexing [1] throws
                    // inside the try, and the method returns 0.
                    it.name.split(ORIM.decrypt(byteArrayOf(), 43).toRegex()).dropLastWhile { s -> s.isEmpty() }[1] == name
                }
                // The nested class is chosen by name and the field by type; no matching class
                // gives 0, and a missing field throws, which the catch also turns into 0.
                result = internalClass?.getField(type)?.getInt(internalClass) ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * Null when no tracked activity is alive.
         */
        fun getTopActivity(): Activity? = if (activityStack.isEmpty()) null else activityStack.lastElement()

        fun isTopActivity(target: Activity): Boolean {
            val top = getTopActivity()
            // Compares class names only, so another instance of the same activity class also
            // counts as top; with an empty stack the null name never matches, giving false.
            return top?.javaClass?.name == target.javaClass.name
        }

        fun startActivity(target: Class<*>) {
            val top = getTopActivity()
            // NEW_TASK with CLEAR_TASK starts target in a fresh task and clears the existing
            // task's activities; nothing happens if no activity is tracked.
            top?.startActivity(Intent(top, target).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        fun isActivityNameContaining(vararg keywords: String): Boolean {
            val top = getTopActivity() ?: return false
            // Substring match on the fully qualified class name, true if at least one keyword
            // matches; for example "Main" matches app.ui.MainActivity.
            return keywords.filter { top.javaClass.name.contains(it) }.isNotEmpty()
        }

        fun observeForeground(): LiveData<Boolean> = foregroundState

        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun isSecure(): Boolean = HashGuard.checkOnce()

        fun finishActivities(targets: List<Class<*>>) {
            // Iterates over a copy so that removals from activityStack by onActivityDestroyed
            // cannot disturb the loop.
            val stackClone = activityStack.clone() as Stack<Activity>
            stackClone.forEach { activity ->
                Logger2.logError(ORIM.decrypt(byteArrayOf(), 89), StringDecoder.decode(byteArrayOf(), 6) + activity.javaClass.name + "]")
                // isInstance also matches subclasses, so passing a base class finishes every
                // tracked activity derived from it.
                if (targets.any { it.isInstance(activity) }) {
                    Logger2.logError(ORIM.decrypt(byteArrayOf(), 120), StringDecoder.decode(byteArrayOf(), 186))
                    activity.finish()
                }
            }
        }

        fun setup(debug: Boolean, app: Application) {
            application = app
            debugMode = debug
            HashGuard.setVerified(debug)
            // Only activities created after this registration ever enter activityStack.
            app.registerActivityLifecycleCallbacks(ActivityTracker())
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver())
            // Seeds the LiveData with the current state so observers get a value before the first
            // ON_START or ON_STOP; LiveData.setValue must be called on the main thread.
            foregroundLiveData.value = isAppInForeground(app)
        }

        private fun isMainProcess(app: Application): Boolean {
            val pid = Process.myPid()
            val service = app.getSystemService(ORIM.decrypt(byteArrayOf(), 223)) as ActivityManager
            // Returns false when no process entry carries this pid.
            val process = service.runningAppProcesses.firstOrNull { it.pid == pid } ?: return false
            return app.packageName == process.processName
        }

        fun navigate(path: String, bundle: Bundle? = null) {
            ARouter.getInstance().build(path).with(bundle).navigation()
        }

        fun hideSoftKeyboard(activity: Activity?) {
            // Acts only when a view has focus and the window's soft input mode is not
            // SOFT_INPUT_STATE_HIDDEN; a null activity does nothing.
            if (activity?.currentFocus != null &&
                activity.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                val imm = activity.getSystemService(ORIM.decrypt(byteArrayOf(), 112)) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 2)
            }
        }

        fun showFragment(activity: FragmentActivity, fragment: Fragment, bundle: Bundle? = null, addToBackStack: Boolean = false) {
            // The simple class name serves as the tag, so while a fragment of that class is
            // present the call does nothing and the bundle is not applied.
            val tag = fragment.javaClass.simpleName
            val fm = activity.supportFragmentManager
            if (fm.findFragmentByTag(tag) == null) {
                val transaction = fm.beginTransaction()
                transaction.setCustomAnimations(R.anim.vyj, 0, 0, R.anim.a_)
                bundle?.let { fragment.arguments = it }
                // Adds over android.R.id.content, layered on the activity's content rather than
                // replacing it.
                transaction.add(android.R.id.content, fragment, tag)
                if (addToBackStack) transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        fun navigateToFragment(activity: FragmentActivity, path: String, bundle: Bundle? = null, addToBackStack: Boolean = true) {
            try {
                // If the route yields anything other than a Fragment, the cast throws; the message
                // is logged and nothing is shown.
                val fragment = ARouter.getInstance().build(path).navigation()
                showFragment(activity, fragment as Fragment, bundle, addToBackStack)
            } catch (e: Exception) {
                Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 191), e.message.toString())
            }
        }

        fun exitApp() {
            Runtime.getRuntime().gc()
            // Kills the process without finishing activities first, so activityStack is never
            // cleared and no destroy callbacks run.
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * Keeps activityStack in step with activity creation and destruction; the remaining callbacks
     * only log.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {
            activityStack.add(activity)
            Logger2.logError(StringDecoder.decode(byteArrayOf(), 191), "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 21))
        }

        override fun onActivityStarted(activity: Activity) {
            Logger2.logError(ORIM.decrypt(byteArrayOf(), 41), "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 94))
        }

        override fun onActivityResumed(activity: Activity) {
            Logger2.logError(StringDecoder.decode(byteArrayOf(), 131), "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 58))
        }

        override fun onActivityPaused(activity: Activity) {
            Logger2.logError(ORIM.decrypt(byteArrayOf(), 95), "[" + activity.javaClass.simpleName + ORIM.decrypt(byteArrayOf(), 223))
        }

        override fun onActivityStopped(activity: Activity) {
            Logger2.logError(StringDecoder.decode(byteArrayOf(), 90), "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 182))
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {
            Logger2.logError(StringDecoder.decode(byteArrayOf(), 71), "[" + activity.javaClass.simpleName + ORIM.decrypt(byteArrayOf(), 182))
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removes the first matching entry, wherever it sits in the stack.
            activityStack.remove(activity)
            Logger2.logError(ORIM.decrypt(byteArrayOf(), 247), "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 81))
        }
    }

    /**
     * Fed by ProcessLifecycleOwner, which sends ON_START when the first activity starts and
     * ON_STOP after the last one stops.
     */
    class AppForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            foregroundLiveData.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            foregroundLiveData.value = false
        }
    }
}
