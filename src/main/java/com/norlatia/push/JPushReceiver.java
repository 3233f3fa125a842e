/*
 * Hands every JPush custom message, together with its context, to the MessagingManager singleton.
 */
package com.norlatia.push;

import android.content.Context;

import app.core.modules.services.center.MessagingManager;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public final class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage message) {
        MessagingManager.getInstance().dispatch(context, message);
    }
}
