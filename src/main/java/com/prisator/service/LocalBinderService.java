/*
 * A bound service that returns the same static Binder to every client and logs each bind and
 * unbind. The Binder is a plain Binder with no methods of its own.
 */
package com.prisator.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class LocalBinderService extends Service {

    /**
     * Public, static and non-final, so assigning it anywhere changes what later onBind calls
     * return.
     */
    public static IBinder localBinder = new Binder();

    @Override
    public void onCreate() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(ORIM.decrypt(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 210));
        return localBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(StringDecoder.decode(new byte[]{}, 254), ORIM.decrypt(new byte[]{}, 117));
        return super.onUnbind(intent);

    }

}
