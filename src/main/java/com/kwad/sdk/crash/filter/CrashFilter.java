/*
 * Decides whether a crash matches configured keywords, and whether a thread name matches fixed
 * markers. Class names in stack frames, or a raw trace string, are checked against include and
 * exclude keyword lists from CrashConfig. isIgnoredThrowable gathers stacks along the cause chain
 * and hands them to matchesAnyStack, which tests each one with isIgnoredStack. isIgnoredName
 * chains isIgnoredPrefix (which calls containsIgnoredMarker), PluginManager3.hasThreadName and the
 * static name set. That set is the only shared state and is filled once when the class loads.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.CrashConfig;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.zc.dc.O0000;

public final class CrashFilter {

    /**
     * Names that isIgnoredName matches exactly; nothing in this class changes the set after the
     * static block fills it.
     */
    private static Set<String> ignoredNames = new HashSet();

    static {
        ignoredNames.add(O0000.O0000(new byte[]{}, 236));
        ignoredNames.add(ORIM.O0000(new byte[]{}, 216));
        ignoredNames.add(O0000.O0000(new byte[]{}, 170));
        ignoredNames.add(ORIM.O0000(new byte[]{}, 213));
        ignoredNames.add(O0000.O0000(new byte[]{}, 3));
        ignoredNames.add(ORIM.O0000(new byte[]{}, 100));
        ignoredNames.add(ORIM.O0000(new byte[]{}, 21));
        ignoredNames.add(O0000.O0000(new byte[]{}, 118));
    }

    /**
     * Returns true as soon as any one stack passes isIgnoredStack; an empty list gives false.
     */
    private static boolean matchesAnyStack(@NonNull List<StackTraceElement[]> list) {
        for (StackTraceElement[] check : list) {
            if (isIgnoredStack(check)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty stack gives false, and no include keywords gives true. Otherwise at least
     * one frame's class must contain some include keyword, and then no frame's class may contain
     * any exclude keyword. Example: includes {"kwad"}, excludes {"Test"}, frames com.kwad.A and
     * com.kwad.TestB give false, because the exclude pass scans every frame.
     */
    private static boolean isIgnoredStack(StackTraceElement[] stackTraceElement) {
        if (stackTraceElement != null && stackTraceElement.length != 0) {
            String[] containing = CrashConfig.getInstance().getIncludeKeywords();
            if (containing == null || containing.length == 0) {
                return true;
            }
            boolean match = false;
            for (String include : containing) {
                match = matchesIgnoredClass(stackTraceElement, include);
                if (match) {
                    break;
                }
            }
            if (!match) {
                return false;
            }
            String[] excluding = CrashConfig.getInstance().getExcludeKeywords();
            // Expects getExcludeKeywords to return an array; an empty one lets the include match
            // stand.
            for (String exclude : excluding) {
                if (matchesExcludedClass(stackTraceElement, exclude)) {
                    return false;
                }
            }
            return match;
        }
        return false;
    }

    /**
     * Stops at the first frame whose class name contains the keyword and logs that pair; frames
     * with an empty class name are skipped.
     */
    private static boolean matchesIgnoredClass(@NonNull StackTraceElement[] stackTraceElement, String include) {
        for (StackTraceElement traceElement : stackTraceElement) {
            String className = traceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(include)) {
                Logger2.d(ORIM.O0000(new byte[]{}, 229), O0000.O0000(new byte[]{}, 31) + className + ORIM.O0000(new byte[]{}, 120) + include);
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as matchesIgnoredClass, but for one exclude keyword and with its own log message.
     */
    private static boolean matchesExcludedClass(StackTraceElement[] stackTraceElement, String exclude) {
        for (StackTraceElement traceElement : stackTraceElement) {
            String className = traceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(exclude)) {
                Logger2.d(ORIM.O0000(new byte[]{}, 91), O0000.O0000(new byte[]{}, 201) + className + O0000.O0000(new byte[]{}, 205) + exclude);
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the include-then-exclude rule of isIgnoredStack to plain text. Empty text gives
     * false, and no include keywords gives true. Example: "at com.kwad.X" with includes {"kwad"}
     * and excludes {} gives true.
     */
    public static boolean isIgnoredTrace(String trace) {
        if (TextUtils.isEmpty(trace)) {
            return false;
        }
        String[] containing = CrashConfig.getInstance().getIncludeKeywords();
        if (containing == null || containing.length == 0) {
            return true;
        }
        boolean match = false;
        for (String each : containing) {
            match = trace.contains(each);
            if (match) {
                break;
            }
        }
        if (!match) {
            return false;
        }
        String[] excluding = CrashConfig.getInstance().getExcludeKeywords();
        for (String exclude : excluding) {
            if (trace.contains(exclude)) {
                return false;
            }
        }
        return match;
    }

    /**
     * Returns true when the name holds the marker tested by containsIgnoredMarker or starts with
     * either of two fixed prefixes; an empty name gives false.
     */
    private static boolean isIgnoredPrefix(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (containsIgnoredMarker(name)) {
            return true;
        }
        if (name.startsWith(O0000.O0000(new byte[]{}, 88))) {
            return true;
        }
        if (name.startsWith(O0000.O0000(new byte[]{}, 40))) {
            return true;
        }
        return false;
    }

    /**
     * Plain substring test for one fixed marker, logging the whole text when it is found.
     */
    private static boolean containsIgnoredMarker(String trace) {
        if (TextUtils.isEmpty(trace)) {
            return false;
        }
        if (trace.contains(ORIM.O0000(new byte[]{}, 81))) {
            Logger2.d(ORIM.O0000(new byte[]{}, 63), O0000.O0000(new byte[]{}, 67) + trace);
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: marker or prefix, then a thread name known to PluginManager3, then
     * exact membership in ignoredNames. The first hit returns true.
     */
    public static boolean isIgnoredName(String name) {
        if (isIgnoredPrefix(name)) {
            return true;
        }
        if (PluginManager3.hasThreadName(name)) {
            return true;
        }
        if (ignoredNames != null && ignoredNames.contains(name)) {
            Logger2.d(ORIM.O0000(new byte[]{}, 45), O0000.O0000(new byte[]{}, 125) + name);
            return true;
        }
        return false;
    }

    /**
     * Takes the throwable's own stack plus those of its causes, at most five stacks in all.
     * Example: A caused by B, whose cause is null, yields two stacks.
     */
    public static boolean isIgnoredThrowable(@NonNull Throwable throwable) {
        Throwable throwable2 = throwable;
        List<StackTraceElement[]> stackTraceElements = new ArrayList<>(5);
        // The cap of five also ends the walk if a cause chain loops back on itself.
        for (int i = 0; i < 5; i++) {
            stackTraceElements.add(throwable2.getStackTrace());
            throwable2 = throwable2.getCause();
            if (throwable2 == null) {
                break;
            }
        }
        return matchesAnyStack(stackTraceElements);
    }
}
