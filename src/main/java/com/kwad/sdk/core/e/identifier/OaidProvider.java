/*
 * Declares one call, getOAID, and a Binder proxy that implements it by sending transaction 1 to a
 * remote service and reading back a string. The proxy holds only the IBinder it is given. Each
 * call obtains fresh parcels and recycles them in finally, and it returns null on any exception.
 */
package com.kwad.sdk.core.e.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.zc.dc.StringDecoder;

public interface OaidProvider extends IInterface {

    public static final class Proxy2 implements OaidProvider {
        private IBinder binder;

        public Proxy2(IBinder binder) {
            this.binder = binder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        @Override // com.kwad.sdk.core.e.identifier.OaidProvider
        public final String getOAID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[0], 171));
                this.binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception ignored) {
                return null;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }

    /**
     * The proxy's version returns null when the call fails.
     */
    String getOAID();
}
