/*
 * Fetches a device identifier by binding to a service in a fixed package, waiting for its binder,
 * and then calling it through a proxy. The connection callback passes the binder to the calling
 * thread through a one-slot queue. Because the wait blocks and connection callbacks arrive on the
 * main thread, getOAID must be called from another thread.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.e.identifier.IdInfoService;
import com.zc.dc.ORIM;

import java.util.concurrent.LinkedBlockingQueue;

import com.zc.dc.StringDecoder;

public final class DeviceIdServiceClient {
    /**
     * Holds one binder per bind; a second put waits while an earlier binder is still untaken.
     */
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

    public DeviceIdServiceClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent(ORIM.decrypt(new byte[]{}, 24));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 88));
            // Flag 1 is BIND_AUTO_CREATE. If binding fails, the empty string is returned without
            // waiting.
            if (mContext.bindService(intent, serviceConnection, 1)) {
                try {
                    // Blocks with no timeout until onServiceConnected delivers the binder.
                    IBinder binder = bindQueue.take();
                    IdInfoService.Proxy2 proxy2 = new IdInfoService.Proxy2(binder);
                    str = proxy2.getDeviceId();
                    boolean isTrackingEnabled = proxy2.isTrackingEnabled();
                    // log message is built but never written
                    new StringBuilder(ORIM.decrypt(new byte[]{}, 210)).append(str).append(ORIM.decrypt(new byte[]{}, 212)).append(isTrackingEnabled);
                } catch (Exception unused) {
                } finally {
                    // Runs whether the remote calls succeed or throw, so a successful bind is
                    // always undone.
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
