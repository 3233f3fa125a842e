/*
 * Reads a single identifier from a bound service, reached through an explicit component and action
 * instead of a package. A one-slot queue hands the binder from the connection callback to the
 * caller. The result is the empty string when binding fails or any step throws.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.e.identifier.DeviceIdService;
import com.zc.dc.ORIM;

import java.util.concurrent.LinkedBlockingQueue;

import com.zc.dc.StringDecoder;

public final class IdBinderClient {
    private final LinkedBlockingQueue<IBinder> bindQueue = new LinkedBlockingQueue<>(1);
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
    private Context mContext;

    public IdBinderClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setAction(ORIM.decrypt(new byte[]{}, 53));
            // An explicit component means only that one service can satisfy the bind.
            intent.setComponent(new ComponentName(ORIM.decrypt(new byte[]{}, 13), ORIM.decrypt(new byte[]{}, 198)));
            if (mContext.bindService(intent, serviceConnection, 1)) {
                try {
                    // Waits with no timeout. The connection callback comes on the main thread, so
                    // a caller on the main thread would never get past this line.
                    IBinder binder = bindQueue.take();
                    DeviceIdService.Proxy2 proxy2 = new DeviceIdService.Proxy2(binder);
                    str = proxy2.getID();
                    // log message is built but never written
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 115)).append(str);
                } catch (Exception unused) {
                } finally {
                    // Unbinds even when the proxy call throws.
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
