/*
 * Client side of the advertising-ID service. Each call builds a token-stamped request through
 * BinderProxy, sends it with a numbered code, reads the reply and recycles it.
 */
package app.ads.identifier.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxy implements AdvertisingIdService {

    @Override
    public final String getId() throws RemoteException {
        // Code 1 sends only the interface token, and the reply carries the id string.
        Parcel parcel = this.transact(1, this.newRequestParcel());
        String id = parcel.readString();
        parcel.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        ParcelUtils.writeBoolean(parcel, true);
        Parcel result = this.transact(2, parcel);
        // The reply is read as an int, and any nonzero value counts as enabled.
        boolean enabled = ParcelUtils.readBoolean(result);
        result.recycle();
        return enabled;
    }

    public AdvertisingIdServiceProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
}
