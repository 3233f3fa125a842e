/*
 * Answers questions about the running app and the device through the system ActivityManager, which
 * every method reaches through getActivityManager. It finds the current process name, decides
 * whether this is the main process, checks whether the app is in the foreground and can move the
 * app's own task back to the front. It reads memory figures and asks the system to kill other user
 * apps' background processes. memoryGainRatio and memoryFreedAfterKill measure free memory, kill
 * those processes through killAllUserApps, then measure again, so the kill always happens between
 * the two readings.
 */
package app.crash

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Process
import app.global.ApplicationHolder
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder
import java.lang.reflect.InvocationTargetException

object ProcessManager {
    private val SERVICE_KEY = ORIM.decode(byteArrayOf(), 171)
    fun isMainProcess(): Boolean {
        // The name comes from the running-process list, so a null here means the list was missing
        // or had no entry for this pid; the method then falls back to a test on the package name
        // alone.
        val name = currentProcessName()
        return if (name != null) ApplicationHolder.getApplication().packageName == name else !ApplicationHolder.getApplication().packageName.contains(StringDecoder.decode(byteArrayOf(), 204))
    }

    fun currentProcessName(): String? {
        var processName: String? = null
        val pid = Process.myPid()
        // Every entry is scanned and the last one with a matching pid wins; null comes back when
        // the list is missing or no entry matches.
        val runningApps = getActivityManager().runningAppProcesses ?: return null
        for (p in runningApps) if (p.pid == pid) processName = p.processName
        return processName
    }

    fun bringToFront(): Boolean {
        val pkg = ApplicationHolder.getApplication().packageName
        if (pkg != null) {
            val am = getActivityManager()
            // Stays -1 unless the loop reaches a task whose top activity belongs to this package;
            // other packages are skipped by the continue below.
            var id = -1
            for (task in am.getRunningTasks(100)) {
                val topActivity = task.topActivity
                if (topActivity != null) {
                    val tappkg = topActivity.packageName
                    if (tappkg != null) {
                        AppLogger.logDebug(ORIM.decode(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 170) + tappkg)
                        if (tappkg != pkg) continue
                        // Android Q and later read taskId; older releases read the id field
                        // instead.
                        id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) task.taskId else task.id
                    }
                }
                // stop at the first own task, or at a task without a readable top activity
                break
            }
            AppLogger.logDebug(ORIM.decode(byteArrayOf(), 177), StringDecoder.decode(byteArrayOf(), 124) + id)
            // MOVE_TASK_WITH_HOME brings the home task forward along with ours; the result is true
            // only when a task was moved.
            if (id != -1) am.moveTaskToFront(id, ActivityManager.MOVE_TASK_WITH_HOME)
            return id != -1
        }
        return false
    }

    fun bringToFrontIfBackground(): Boolean {
        // A foreground app returns false at once without scanning tasks; the scan that follows
        // works the same way as in bringToFront.
        if (!isAppRunningInForeground()) {
            val pkg = ApplicationHolder.getApplication().packageName
            if (pkg != null) {
                val am = getActivityManager()
                var id = -1
                for (task in am.getRunningTasks(100)) {
                    val topActivity = task.topActivity
                    if (topActivity != null) {
                        val tappkg = topActivity.packageName
                        if (tappkg != null) {
                            AppLogger.logDebug(StringDecoder.decode(byteArrayOf(), 201), ORIM.decode(byteArrayOf(), 152) + tappkg)
                            if (tappkg != pkg) continue
                            id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) task.taskId else task.id
                        }
                    }
                    // stop at the first own task, or at a task without a readable top activity
                    break
                }
                AppLogger.logDebug(ORIM.decode(byteArrayOf(), 83), ORIM.decode(byteArrayOf(), 80) + id)
                if (id != -1) {
                    am.moveTaskToFront(id, ActivityManager.MOVE_TASK_WITH_HOME)
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断应用是否在前台
     */
    fun isAppRunningInForeground(): Boolean {
        val application = ApplicationHolder.getApplication()
        // The result is true only for a process that has the app's configured process name and
        // foreground importance, so other processes of the app don't count.
        val runningApps = getActivityManager().runningAppProcesses ?: return false
        for (processInfo in runningApps) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                processInfo.processName == application.applicationInfo.processName
            ) return true
        }
        return false
    }

    fun memoryUsagePercent(): Long {
        val memoryInfo = memoryInfo()
        // Used memory is turned into a float before dividing, so the fraction is not lost to
        // integer division: 4000 MB total with 1000 MB available gives 3000 / 4000 * 100 = 75.
        return ((memoryInfo.totalMem - memoryInfo.availMem).toFloat() / memoryInfo.totalMem.toFloat() * 100).toLong()
    }

    fun memoryInfo(): ActivityManager.MemoryInfo {
        val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        getActivityManager().getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    fun killAllUserApps(): Int {
        try {
            val pm = getActivityManager()
            // Returns 3 when the package list is null and also when any exception is thrown;
            // otherwise the result is the number of packages it asked the system to kill.
            val packages = installedUserPackages() ?: return 3;
            for (i in packages) pm.killBackgroundProcesses(i.packageName)
            return packages.size
        } catch (e: Exception) {
            e.printStackTrace()
            return 3
        }
    }

    /**
     * 获取当前系统已安装的用户级应用
     * 返回的列表中不含当前App
     */
    fun installedUserPackages(): MutableList<PackageInfo>? {
        val pm = ApplicationHolder.getApplication().packageManager ?: return null
        val packages = pm.getInstalledPackages(0)
        val list = mutableListOf<PackageInfo>()
        for (pack in packages) {
            val appInfo = pack.applicationInfo
            // Packages marked as system or updated system apps are left out, as are packages in
            // the stopped state and this app, so the list holds only user apps that are not
            // stopped.
            if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
                && (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                && (appInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0
                && pack.packageName != ApplicationHolder.getApplication().packageName
            ) list.add(pack)
        }
        return list
    }

    fun memoryGainRatio(): Float {
        val freeMem1 = availableMemoryMb()
        killAllUserApps()
        val freeMem2 = availableMemoryMb()
        // The ratio is relative to the first reading: 1000 MB free before and 1200 MB after gives
        // (1200 - 1000) / 1000 = 0.2.
        return (freeMem2 - freeMem1) / freeMem1
    }

    fun memoryFreedAfterKill(): Float {
        val freeMem1 = availableMemoryMb()
        killAllUserApps()
        val freeMem2 = availableMemoryMb()
        // Gives the raw difference in megabytes, which is negative if free memory dropped between
        // the readings.
        return freeMem2 - freeMem1
    }

    private fun availableMemoryMb(): Float {
        val am = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)
        // availMem is in bytes, and two divisions by 1024 give megabytes: 2147483648 bytes becomes
        // 2048.0.
        return memoryInfo.availMem / 1024f / 1024f
    }

    fun killProcess(process: String) {
        try {
            // Failures such as a SecurityException are printed and swallowed, so the caller gets
            // no sign that nothing was killed.
            getActivityManager().killBackgroundProcesses(process)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取正在运行进程中的包名，已去重
     */
    fun runningPackageNames(): List<String> {
        // A null service gives an empty list rather than an exception.
        val am = ApplicationHolder.getApplication().getSystemService(ORIM.decode(byteArrayOf(), 215)) as ActivityManager?
        val processList = am?.runningAppProcesses ?: listOf()
        // A set is used because one process can report several packages and one package can run in
        // several processes; the order of the returned list is not defined.
        val packageList = mutableSetOf<String>()
        for (p in processList) {
            AppLogger.logDebug(StringDecoder.decode(byteArrayOf(), 127), ORIM.decode(byteArrayOf(), 60) + p.processName)
            val packages = p.pkgList
            for (pack in packages) {
                AppLogger.logDebug(StringDecoder.decode(byteArrayOf(), 224), ORIM.decode(byteArrayOf(), 10) + pack)
                packageList.add(pack)
            }
        }
        return packageList.toList()
    }

    fun getActivityManager(): ActivityManager {
        // The non-null cast throws if the service lookup returns null or an object of another
        // type.
        return ApplicationHolder.getApplication().getSystemService(ORIM.decode(byteArrayOf(), 79)) as ActivityManager
    }

    private fun invokeHidden(pkg: String) {
        try {
            val activityManager = getActivityManager()
            // The method is looked up on the runtime class of the manager, by name and with a
            // single String parameter, and is made accessible before the call; exceptions other
            // than the four caught types propagate to the caller.
            val hiddenMethod = activityManager.javaClass
                .getDeclaredMethod(ORIM.decode(byteArrayOf(), 192), String::class.java)
            hiddenMethod.isAccessible = true;
            hiddenMethod.invoke(activityManager, pkg);
        } catch (e: NoSuchMethodException) {
            e.printStackTrace();
        } catch (e: IllegalAccessException) {
            e.printStackTrace();
        } catch (e: IllegalArgumentException) {
            e.printStackTrace();
        } catch (e: InvocationTargetException) {
            e.printStackTrace();
        }
    }
}
