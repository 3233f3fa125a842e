/*
 * Defines a binder interface with two remote calls: one returns a device id string and one returns
 * a supported flag. A stub helper turns an IBinder into this interface. When the binder is local
 * and already implements it, asInterface returns it directly; otherwise it wraps the binder in a
 * proxy. The proxy writes each call into a Parcel tagged with the interface descriptor and sends
 * it by transaction code. It then rethrows any remote exception before reading the reply.
 */
package app.deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {
    String getDeviceId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    abstract class DeviceIdInterfaceStub extends Binder implements DeviceIdInterface {
        /**
         * Returns null for a null binder, so callers must check the result before use.
         */
        public static DeviceIdInterface asInterface(IBinder iBinder) {
            if (iBinder != null) {
                IInterface oc = iBinder.queryLocalInterface(
                        "org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                if (oc != null && oc instanceof DeviceIdInterface) {
                    return (DeviceIdInterface) oc;
                } else {
                    DeviceIdInterfaceProxy proxy = new DeviceIdInterfaceProxy(iBinder);
                    return proxy;
                }
            }
            return null;
        }

        public static class DeviceIdInterfaceProxy implements DeviceIdInterface {

            public IBinder remote;

            public DeviceIdInterfaceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(
                            "org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Code 1 selects the id call on the remote side and must match the service's
                    // numbering; isSupported uses code 3.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled on every path, including when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The flag arrives as an int, and any nonzero value reads as true.
                    return (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
