package app.ads.identifier.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {

    /**
     * Gets id
     * @return {@link String}
     * @throws RemoteException {@link RemoteException}
     */

    String getId() throws RemoteException;

    /**
     * Queries the limit-ad-tracking flag.
     * @param flag  {@link Boolean}
     * @return  Boolean
     * @throws RemoteException  {@link RemoteException}
     */
    boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException;
}
