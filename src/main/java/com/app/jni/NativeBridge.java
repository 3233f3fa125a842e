/*
 * Declares native entry points and holds a single static response listener. dispatchResponse hands
 * a code, message and data to the listener most recently passed to setResponseListener, and writes
 * an error log line when none is set.
 */
package com.app.jni;

import android.util.Log;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class NativeBridge {
    // 响应监听器接口
    public static interface ResponseListener {
        void onResponse(int code, String message, String data);
    }

    // 当前的响应监听器
    private static ResponseListener responseListener;

    public static native void YGRtnf(String key, String url, String method, String body);

    public static native void rBczRl(int route);

    public static native void Gmbh();

    public static native void HKNNKITQnrr();

    public static native void JJdNQvxqD();

    public static native void Mwfdit();

    public static native void fqWU();

    public static native void rgJVpocgItnxcWtb(int feature);

    public static native void RaMMRWmuQLKAXIC(int flags, int mask);

    public static native void DrnMxg(int value, float magnitude);

    public static native void aljplQhIkeLim(int newState, int oldState);

    // 设置响应监听器
    public static void setResponseListener(ResponseListener listener) {
        responseListener = listener;
    }

    // 将响应分发给监听器，未设置监听器时输出错误日志
    public static void dispatchResponse(int code, String message, String data) {
        // The field is read once into a local, so the null check and the call use the same
        // listener even if another thread replaces it between the two.
        ResponseListener listener = responseListener;
        if (listener != null) {
            listener.onResponse(code, message, data);
        } else {
            Log.e(
                    ORIM.decrypt(new byte[]{}, 32),
                    StringDecoder.decode(new byte[]{}, 147)
            );
        }
    }
}
