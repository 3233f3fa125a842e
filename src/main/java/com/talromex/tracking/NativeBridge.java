/*
 * Declares native entry points and routes events back to Java through a single static Callback2.
 * setCallback stores the listener in a static field shared by all callers, replacing any earlier
 * one. dispatchEvent reads it once and forwards the event name, kind and status, or logs an error
 * when no callback is set.
 */
package com.talromex.tracking;

import android.util.Log;

import com.zc.dc.StringDecoder;

public class NativeBridge {

    public static native void mMEStKAEJ();

    public static native void BimbJizy(int a);

    public static native void TaYyVo(String a, String b);

    public static native void MCiBFx(int a, String b, String c, float d, int e);

    public static native void tsltjd(int a, int b);

    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;

    private static Callback2 callback;

    public static void setCallback(Callback2 callback) {
        NativeBridge.callback = callback;
    }

    public static void dispatchEvent(String eventName, int kind, int status) {
        // Reading the field into a local means a setCallback(null) between the null check and the
        // call cannot cause a NullPointerException.
        Callback2 callback = NativeBridge.callback;
        if (callback != null) {
            callback.onEvent(eventName, kind, status);
        } else {
            Log.e(StringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 63));
        }
    }

    /**
     * onEvent receives the kind from dispatchEvent as category and its status as name, in that
     * order.
     */
    public interface Callback2 {
        /**
         * 事件回调
         */
        void onEvent(String eventName, int category, int name);
    }
}
