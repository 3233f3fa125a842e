package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for JPush's wake-result receiver (cn.jpush.android.service.WakedResultReceiver): the push SDK sends it a
 * broadcast once it has woken the app. The push SDK is not rebuilt: only a broadcast the app (or a test) sends arrives;
 * its wake type (extra {@link #EXTRA_WAKE_TYPE}, 0 when absent) goes to {@link #onWake(int)}.
 */
public class WakedResultReceiver extends BroadcastReceiver {
    public static final String EXTRA_WAKE_TYPE = "wake_type";

    @Override
    public final void onReceive(Context context, Intent intent) {
        onWake(context, intent == null ? 0 : intent.getIntExtra(EXTRA_WAKE_TYPE, 0));
    }

    public void onWake(Context context, int wakeType) {
        onWake(wakeType);
    }

    public void onWake(int wakeType) {
    }
}
