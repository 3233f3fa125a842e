/*
 * Ends the app in two steps: it finishes every activity of the given activity's task affinity,
 * then kills each running process sharing this app's uid, the calling process last.
 */
package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/** Ends the app: its activities and then its processes. */
public final class AppUtils {
    private AppUtils() {
    }

    public static void killAppProcesses(Activity activity) {
        // A null activity leaves everything running.
        if (activity == null) {
            return;
        }
        activity.finishAffinity();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // With no ActivityManager, or when it reports no processes, only the current process is
        // killed.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The current pid is skipped here so the loop can finish before this process kills
                // itself below.
                if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                    Process.killProcess(info.pid);
                }
            }
        }
        Process.killProcess(Process.myPid());
    }
}
