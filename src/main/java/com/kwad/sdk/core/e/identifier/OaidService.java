/*
 * Binder client interface with one remote call, getOaid. Proxy2 writes the interface token, sends
 * transaction 1 on the supplied IBinder and returns the string in the reply. It returns null if
 * the transaction, the remote exception check or the string read throws.
 */
package com.kwad.sdk.core.e.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.zc.dc.StringDecoder;

public interface OaidService extends IInterface {

    public static final class Proxy2 implements OaidService {
        private IBinder binder;

        public Proxy2(IBinder binder) {
            this.binder = binder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        @Override // com.kwad.sdk.core.e.identifier.OaidService
        public final String getOaid() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[0], 38));
                this.binder.transact(1, data, reply, 0);
                reply.readException();
                // readString yields null if the remote side wrote a null string.
                return reply.readString();
            } catch (Exception ignored) {
                return null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    String getOaid();
}
