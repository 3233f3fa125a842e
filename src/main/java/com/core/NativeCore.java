/*
 * Holds two native static methods and cannot be instantiated.
 */
package com.core;

public final class NativeCore {
    private NativeCore() {}

    public static native void GaBloB();

    public static native void O0000(int level, int lineNumber, int flags, String message);
}
