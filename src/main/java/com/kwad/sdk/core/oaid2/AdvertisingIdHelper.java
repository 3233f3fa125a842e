/*
 * Holds the state for one asynchronous identifier request. Two binder callbacks each receive an
 * event code and a Bundle, copy a value into the shared result when the code is 0, and then count
 * down a latch that the requesting thread waits on. The requester must assign the result before
 * any events arrive, because both callbacks skip the copy while it is null. A static check reports
 * whether a matching service resolves at all, so binding is tried only when it does.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.kwad.sdk.core.e.identifier.IdCallback;
import com.zc.dc.ORIM;

import java.util.concurrent.CountDownLatch;

import com.zc.dc.StringDecoder;

public final class AdvertisingIdHelper {
    /**
     * Stays null until the requester creates it; while null, the callbacks still release the latch
     * but store nothing.
     */
    public AdvertisingIdResult result;
    public Context mContext;
    public final OaidCallback oaidCallback = new OaidCallback();
    public final LimitTrackingCallback limitCallback = new LimitTrackingCallback();
    // released once by each of the two callbacks
    public final CountDownLatch latch = new CountDownLatch(2);

    /**
     * On code 0 stores the string id taken from the Bundle; any other code only releases the
     * latch. If reading the Bundle throws, the method returns early without counting down, so the
     * waiting thread only gets past this callback through its own timeout.
     */
    public final class OaidCallback extends IdCallback.Stub {
        @Override
        public final void onEvent(int i, Bundle bundle) {
            new StringBuilder(ORIM.decrypt(new byte[]{}, 114)).append(i).append(ORIM.decrypt(new byte[]{}, 132)).append(bundle);
            if (i == 0) {
                try {
                    if (result != null) {
                        result.oaid = bundle.getString(StringDecoder.decode(new byte[]{}, 50));
                    }
                } catch (Throwable th) {
                    new StringBuilder(ORIM.decrypt(new byte[]{}, 186)).append(th.getMessage());
                    return;
                }
            }
            AdvertisingIdHelper.releaseLatch(AdvertisingIdHelper.this);
        }
    }

    /**
     * Same flow as the id callback, but reads a boolean from the Bundle into limitAdTracking.
     */
    public final class LimitTrackingCallback extends IdCallback.Stub {
        @Override
        public final void onEvent(int i, Bundle bundle) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 190)).append(i).append(StringDecoder.decode(new byte[]{}, 132)).append(bundle);
            if (i == 0) {
                try {
                    if (result != null) {
                        boolean z = bundle.getBoolean(ORIM.decrypt(new byte[]{}, 164));
                        result.limitAdTracking = z;
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 57)).append(z);
                    }
                } catch (Throwable th) {
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 36)).append(th.getMessage());
                    return;
                }
            }
            AdvertisingIdHelper.releaseLatch(AdvertisingIdHelper.this);
        }
    }

    public static final class AdvertisingIdResult {
        public String oaid;
        public boolean limitAdTracking;
    }

    /**
     * A CountDownLatch ignores countDown once it reaches zero, so extra events do no harm.
     */
    public static void releaseLatch(AdvertisingIdHelper advertisingIdHelper) {
        try {
            advertisingIdHelper.latch.countDown();
        } catch (Exception e) {
            new StringBuilder(ORIM.decrypt(new byte[]{}, 138)).append(e.getMessage());
        }
    }

    /**
     * Resolves services for a fixed action restricted to one package. Returns true only when at
     * least one match is found, and false on an empty list or any exception.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 177));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 53));
            if (!packageManager.queryIntentServices(intent, 0).isEmpty()) {
                return true;
            }
        } catch (Exception unused) {
        }
        return false;
    }
}
