/*
 * Logs each incoming intent at debug level with a decoded tag and prefix, then sends a new intent
 * with a decoded action through LocalBroadcastManager, so only receivers registered in this
 * process get it.
 */
package com.bd.sdk.openadsdk.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * Logs each received intent and answers it with a local broadcast.
 */
public class BroadcastRelayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(ORIM.decrypt(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 118)+intent);
        // The new intent carries no data or extras from the received one, so nothing is forwarded
        // but the action.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, 230)));
    }
}
