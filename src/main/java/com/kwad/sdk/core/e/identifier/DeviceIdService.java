/*
 * Binder client proxy that asks a remote service for an identifier string. Proxy2 wraps an IBinder
 * supplied by the caller, writes the interface token, sends transaction code 3 and returns the
 * reply string, or null if any step throws.
 */
package com.kwad.sdk.core.e.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.zc.dc.ORIM;

public interface DeviceIdService extends IInterface {
    final class Proxy2 implements DeviceIdService {
        private final IBinder binder;

        public Proxy2(IBinder binder) {
            this.binder = binder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(ORIM.decrypt(new byte[0], 137));
                // Flags 0 make the call synchronous, so it blocks until the reply parcel is
                // filled.
                this.binder.transact(3, data, reply, 0);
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
}
