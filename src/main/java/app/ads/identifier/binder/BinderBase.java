/*
 * Local binder base that attaches itself under a given descriptor and passes incoming transactions
 * to an overridable hook. For ordinary codes it checks the interface token first.
 */
package app.ads.identifier.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderBase extends Binder implements IInterface {

    public boolean onCustomTransact(int code, Parcel parcel,
                                    Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public final boolean onTransact(
            int code, Parcel data,
            Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 (0xFFFFFF) are outside the user call range, so the framework gets
        // them first and the hook only if it declines. Lower codes must carry this descriptor's
        // token.
        if (code > 16777215) {
            return super.onTransact(code, data, reply, flags) ||
                    this.onCustomTransact(code, data, reply, flags);
        }
        data.enforceInterface(this.getInterfaceDescriptor());
        return this.onCustomTransact(code, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public BinderBase(String descriptor) {
        super();
        this.attachInterface(this, descriptor);
    }
}
