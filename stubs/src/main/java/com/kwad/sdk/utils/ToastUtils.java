package com.kwad.sdk.utils;

import android.content.Context;
import android.widget.Toast;

// Stand-in for the Kuaishou ad SDK's ToastUtils: shows a short toast.
public final class ToastUtils {
    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text, int duration) {
        if (context != null && text != null) {
            Toast.makeText(context, text, duration).show();
        }
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }
}
