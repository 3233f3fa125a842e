/*
 * Client-side base that holds a remote binder. newRequestParcel starts a request with the
 * interface token, and transact sends it and returns the reply for the caller to read and recycle.
 */
package app.ads.identifier.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            remote.transact(code, data, result, 0);
            // Rethrows any exception the remote side wrote into the reply, before the caller reads
            // any results.
            result.readException();
            return result;
        } catch (RuntimeException e) {
            result.recycle();
            throw e;
        } finally {
            // The request parcel is recycled whether or not the call succeeds, so callers must not
            // reuse it after transact.
            data.recycle();
        }
    }

    public BinderProxy(
            IBinder remote, String descriptor) {
        super();
        this.remote = remote;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
