/*
 * A service that does no work in onCreate and only writes a debug log line when a client binds or
 * unbinds.
 */
package com.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class BindLogService extends Service {
    @Override
    public void onCreate() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(ORIM.decrypt(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 74));
        // Returning null means binding clients receive no interface to call.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(ORIM.decrypt(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 54));
        return super.onUnbind(intent);
    }
}
