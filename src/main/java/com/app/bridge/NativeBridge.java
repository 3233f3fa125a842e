/*
 * Exposes one static native method; calling it before its native library is loaded throws
 * UnsatisfiedLinkError.
 */
package com.app.bridge;

/** JNI entry of the shell's native config module (its library is not part of the tree). */
public final class NativeBridge {
    private NativeBridge() {
    }

    public static native void refreshConfig();
}
