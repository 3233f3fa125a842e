/*
 * Turns a raw binder into an AdvertisingIdService: the in-process implementation when the binder
 * holds one, a transacting proxy otherwise.
 */
package app.ads.identifier.service;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends ServiceBinder implements AdvertisingIdService {


    /**
     * Convert a binder to AdvertisingIdService
     * @param binder {@link IBinder}
     * @return   AdvertisingIdService
     */

    public static AdvertisingIdService asInterface(IBinder binder){
        if (binder == null) {
            return null;
        } else  {
            IInterface iInterface = binder.queryLocalInterface(
                    "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // A binder from another process has no local interface, so the instanceof test fails
            // and a proxy is built.
            return (iInterface instanceof AdvertisingIdService) ? (AdvertisingIdService) iInterface : new AdvertisingIdServiceProxy(binder);
        }
    }
}
