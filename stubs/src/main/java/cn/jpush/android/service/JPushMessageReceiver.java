package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;

/**
 * Stand-in for JPush's message receiver (JPush SDK, not rebuilt): the broadcast receiver an app subclasses to get
 * the push SDK's messages. There is no push server; a broadcast of {@link #ACTION_MESSAGE} whose extras carry a
 * custom message's fields (keys as the {@link CustomMessage} field names) is handed to {@link #onMessage}.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_MESSAGE.equals(intent.getAction())) return;
        CustomMessage message = new CustomMessage();
        message.messageId = extra(intent, "messageId");
        message.title = extra(intent, "title");
        message.message = extra(intent, "message");
        message.extra = extra(intent, "extra");
        onMessage(context, message);
    }

    /** A custom message arrived; the SDK's own receiver does nothing with it. */
    public void onMessage(Context context, CustomMessage message) {
    }

    private static String extra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }
}
