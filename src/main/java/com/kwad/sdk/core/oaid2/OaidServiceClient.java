/*
 * Binds to a service named by explicit package and class, waits for its binder, and asks the proxy
 * for the id. This is the same one-slot-queue handoff used by the other service clients. The
 * result is the empty string if binding fails or any call throws.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.e.identifier.OaidService;
import com.zc.dc.ORIM;

import java.util.concurrent.LinkedBlockingQueue;

import com.zc.dc.StringDecoder;

public final class OaidServiceClient {
    private final LinkedBlockingQueue<IBinder> bindQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                bindQueue.put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public OaidServiceClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(ORIM.decrypt(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 167));
            if (mContext.bindService(intent, serviceConnection, 1)) {
                try {
                    // take blocks until the connection callback delivers the binder, with no
                    // timeout.
                    OaidService.Proxy2 proxy2 = new OaidService.Proxy2(bindQueue.take());
                    str = proxy2.getOaid();
                    // log message is built but never written
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 162)).append(str);
                } catch (Exception unused) {
                } finally {
                    // Releases the binding after both success and failure.
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
