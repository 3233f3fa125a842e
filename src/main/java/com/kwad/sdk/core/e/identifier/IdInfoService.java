/*
 * Binder client proxy for a remote service with two calls. getDeviceId sends transaction 1 and
 * returns the reply string. isTrackingEnabled sends transaction 2 and decodes an int reply. Both
 * use the same token, transact and readException sequence, and both fall back to a default, null
 * or false, when anything throws.
 */
package com.kwad.sdk.core.e.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public interface IdInfoService extends IInterface {
    final class Proxy2 implements IdInfoService {
        private IBinder binder;

        public Proxy2(IBinder binder) {
            this.binder = binder;
        }

        public final String getDeviceId() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(ORIM.decrypt(new byte[0], 251));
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

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        public final boolean isTrackingEnabled() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // False is the value returned when the transaction or the reading of the reply throws.
            boolean result = false;
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[0], 161));
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                // The service replies 0 for enabled
                if (reply.readInt() == 0) {
                    // For example, a reply of 0 gives true, while 1 or any other value leaves the
                    // result false.
                    result = true;
                }
            } catch (Exception ignored) {
            } finally {
                data.recycle();
                reply.recycle();
            }
            return result;
        }
    }
}
