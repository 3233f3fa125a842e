/*
 * Looks up the id in system settings first. Only when none is stored there does it bind to a
 * service and register callbacks that fill an AdvertisingIdHelper result. The service path waits
 * up to 3000 ms for the binder and then up to 3000 ms more for the latch, so one call can take
 * about six seconds. It then returns whatever the callbacks had stored by that point.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.kwad.sdk.core.e.identifier.IdCallbackRegistry;
import com.zc.dc.ORIM;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.zc.dc.StringDecoder;

public final class OaidSettingsFetcher {
    private final LinkedBlockingQueue<IBinder> bindQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // log message is built but never written
                new StringBuilder(ORIM.decrypt(new byte[]{}, 17)).append(iBinder);
                bindQueue.put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public OaidSettingsFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * Returns null unless both the availability check and the bind succeed. When they do, an empty
     * result is created before the callbacks are registered, so the callbacks have somewhere to
     * write.
     */
    private AdvertisingIdHelper.AdvertisingIdResult requestOaidFromService() {
        AdvertisingIdHelper advertisingIdHelper = new AdvertisingIdHelper();
        advertisingIdHelper.mContext = mContext;
        try {
            Intent intent = new Intent();
            intent.setAction(ORIM.decrypt(new byte[]{}, 254));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 17));
            // The availability check runs first, so no bind is attempted when no service resolves.
            if (AdvertisingIdHelper.isAdvertisingIdAvailable(mContext) && mContext.bindService(intent, serviceConnection, 1)) {
                try {
                    advertisingIdHelper.result = new AdvertisingIdHelper.AdvertisingIdResult();
                    // Unlike the other clients, this waits at most 3000 ms; poll returns null on
                    // timeout.
                    IBinder binder = bindQueue.poll(3000L, TimeUnit.MILLISECONDS);
                    IdCallbackRegistry.Stub proxy2 = new IdCallbackRegistry.Stub(binder);
                    proxy2.registerCallback(advertisingIdHelper.oaidCallback);
                    proxy2.unregisterCallback(advertisingIdHelper.limitCallback);
                    // wait for both callbacks to fill in the result
                    advertisingIdHelper.latch.await(3000L, TimeUnit.MILLISECONDS);
                } catch (Exception unused) {
                } finally {
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Throwable th2) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 110)).append(th2);
        }
        return advertisingIdHelper.result;
    }

    public final String getOAID() {
        String str = "";
        String oaidFromSettings = "";
        try {
            // Settings.Global only exists from API 17, so below that level the global lookup is
            // skipped.
            if (Build.VERSION.SDK_INT >= 17) {
                oaidFromSettings = Settings.Global.getString(mContext.getContentResolver(), StringDecoder.decode(new byte[]{}, 69));
            } else {
                oaidFromSettings = "";
            }
            // Falls back to Settings.Secure when the global value is null or empty.
            if (TextUtils.isEmpty(oaidFromSettings)) {
                oaidFromSettings = Settings.Secure.getString(mContext.getContentResolver(), ORIM.decrypt(new byte[]{}, 213));
            }
            new StringBuilder(ORIM.decrypt(new byte[]{}, 158)).append(oaidFromSettings);
        } catch (Throwable unused) {
        }
        // A non-empty settings value returns at once, so no service binding happens.
        if (oaidFromSettings != null && !oaidFromSettings.isEmpty()) {
            return oaidFromSettings;
        }
        AdvertisingIdHelper.AdvertisingIdResult requestOaidFromService = requestOaidFromService();
        // Returns the empty string when the service path produced no result object. Otherwise it
        // returns the oaid field, which is null if no callback stored a value.
        return requestOaidFromService != null ? requestOaidFromService.oaid : str;
    }
}
