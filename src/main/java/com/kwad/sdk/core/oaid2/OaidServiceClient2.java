/*
 * Gets an identifier from a bound Android service and returns it as a string. getOAID builds an
 * explicit intent with a fixed component and action, and adds the caller's package name as an
 * extra. It binds with serviceConnection and waits on a one-slot queue until onServiceConnected
 * delivers the IBinder. It then reads the value through OaidProvider.Proxy2 and unbinds.
 * Exceptions anywhere along this path are swallowed and produce an empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zc.dc.ORIM;

import java.util.concurrent.LinkedBlockingQueue;

import com.zc.dc.StringDecoder;

public final class OaidServiceClient2 {
    /**
     * This is a single-element hand-off between the connection callback, which puts the binder,
     * and getOAID, which takes it.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                OaidServiceClient2.getBinderQueue(OaidServiceClient2.this).put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public OaidServiceClient2(Context context) {
        this.mContext = context;
    }

    public static LinkedBlockingQueue getBinderQueue(OaidServiceClient2 client) {
        return client.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(new byte[]{}, 0xa2), ORIM.decrypt(new byte[]{}, 0xf9));
            intent.setAction(ORIM.decrypt(new byte[]{}, 0xed));
            // The extra carries this app's own package name, so the service can tell which package
            // is asking.
            intent.putExtra(StringDecoder.decode(new byte[]{}, 0x10), this.mContext.getPackageName());
            // BIND_AUTO_CREATE (0x1) creates the service on demand. If bindService returns false,
            // the method returns "" without waiting.
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 0x1);
            new StringBuilder(ORIM.decrypt(new byte[]{}, 0x12)).append(bindService);
            if (bindService) {
                try {
                    // Blocks until the service connection delivers the binder.
                    IBinder iBinder = this.binderQueue.take();
                    str = new com.kwad.sdk.core.e.identifier.OaidProvider.Proxy2(iBinder).getOAID();
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 0x90)).append(str);
                } catch (Exception unused) {
                } finally {
                    // Unbinding is reached only after a successful bind and runs even if the proxy
                    // call throws.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
