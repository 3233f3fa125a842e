/*
 * Sends a throwable to a static method that takes one Throwable, looked up by reflection on a
 * class named by a decoded string. Both names come from StringDecoder. The method is cached after
 * the first lookup.
 */
package com.qq.e.comm.managers.plugin;

import com.zc.dc.ORIM;

import java.lang.reflect.Method;

import com.zc.dc.StringDecoder;

public class ThrowableReporter {
    public static Method reportMethod;

    /**
     * Set only in reportWithMessage and never cleared here, so once true every later
     * reportThrowable call returns at once.
     */
    public static boolean disabled;

    // Looks up the reporting method reflectively once and caches it
    public static void reportThrowable(Throwable e) throws Throwable{
        if(disabled) return;
        if(reportMethod == null) {
            Class<?> plugin = Class.forName(StringDecoder.decode(new byte[]{}, 170));
            Class[] classes = {Throwable.class};
            reportMethod = plugin.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 16), classes);
            reportMethod.setAccessible(true);
        }
        // Invoked with a null receiver, so the looked-up method must be static.
        reportMethod.invoke(null, e);
    }

    // Any failure while reporting turns further reporting off
    public static void reportWithMessage(Throwable e, String message) {
        try {
            reportThrowable(new Exception(ORIM.decrypt(new byte[]{}, 166) + message, e));
        } catch (Throwable x) {
            disabled = true;
        }
    }
}
