/*
 * Finds and caches the current process name, then uses it to derive per-process variants of names.
 * getProcessName fills the shared volatile processName: on API 28 and above it uses
 * Application.getProcessName, and otherwise it scans the running app processes for its own pid.
 * appendProcessSuffix only reads that cache, so it adds a suffix only after getProcessName has
 * found a name. Both methods lock on the class object.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zc.dc.ORIM;

import java.util.Iterator;
import java.util.List;

import com.zc.dc.StringDecoder;

public final class ProcessNameHelper {
    public static volatile String processName;

    public static synchronized String getProcessName(Context context) {
        synchronized (ProcessNameHelper.class) {
            // Once a non-empty name is cached, it is returned without querying the system again. A
            // null result is not cached, so later calls retry.
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
                return processName;
            }
            int myPid = android.os.Process.myPid();
            // This path needs a non-null context; the decoded service name must resolve to the
            // ActivityManager service for the cast to work.
            List<ActivityManager.RunningAppProcessInfo> list = ((ActivityManager) context.getSystemService(ORIM.decrypt(new byte[]{}, 44))).getRunningAppProcesses();
            if (list != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    // An entry that throws is skipped, and the scan continues.
                    try {
                        ActivityManager.RunningAppProcessInfo info = iterator.next();
                        if (info.pid == myPid) {
                            processName = info.processName;
                            return processName;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            return null;
        }
    }

    // Appends a digest of the current process name, if known, to the given name
    public static synchronized String appendProcessSuffix(String name) {
        String separator;
        synchronized (ProcessNameHelper.class) {
            if (TextUtils.isEmpty(name)) {
                return name;
            }
            String currentProcess = processName;
            if (!TextUtils.isEmpty(currentProcess)) {
                // The separator is left out when the process name ends with this decoded string;
                // otherwise the decoded separator joins the name and the digest.
                if (currentProcess.endsWith(ORIM.decrypt(new byte[]{}, 86))) {
                    separator = "";
                } else {
                    separator = StringDecoder.decode(new byte[]{}, 22);
                }
                return name + separator + DigestUtil.stringDigest(currentProcess);
            }
            // If no process name is cached, the name is returned unchanged.
            return name;
        }
    }
}
