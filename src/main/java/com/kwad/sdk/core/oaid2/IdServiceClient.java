/*
 * Fetches an identifier string from a bound Android service. getOAID binds to a fixed component
 * through serviceConnection, then blocks until onServiceConnected hands the IBinder over through a
 * one-slot queue. It wraps the binder in GuidService.Proxy2, calls getID, and unbinds once binding
 * has succeeded. Any failure leaves the result as an empty string, so callers never see an
 * exception.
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

public final class IdServiceClient {
    /**
     * The capacity of 1 makes this a single hand-off slot: the connection callback puts the binder
     * here, and getOAID takes it out.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                IdServiceClient.getBinderQueue(IdServiceClient.this).put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public IdServiceClient(Context context) {
        this.mContext = context;
    }

    public static LinkedBlockingQueue getBinderQueue(IdServiceClient client) {
        return client.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(new byte[]{}, 0x7b), ORIM.decrypt(new byte[]{}, 0xb0));
            // Flag 0x1 is Context.BIND_AUTO_CREATE, which starts the service if it is not running.
            // A false result skips the read and returns "".
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 0x1);
            if (bindService) {
                try {
                    // Blocks until the service connection delivers the binder.
                    IBinder iBinder = this.binderQueue.take();
                    str = new com.kwad.sdk.core.e.identifier.GuidService.Proxy2(iBinder).getID();
                    new StringBuilder(ORIM.decrypt(new byte[]{}, 227)).append(str);
                } catch (Exception unused) {
                } finally {
                    // Unbinding in finally runs whether take or getID succeeds or throws, so the
                    // binding does not outlive this call.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
