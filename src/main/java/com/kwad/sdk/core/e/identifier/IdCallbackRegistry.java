/*
 * Client proxy that hands an IdCallback to a remote service and later withdraws it.
 * registerCallback sends the callback's Binder with transaction 2, so the remote side can call its
 * onEvent. unregisterCallback sends the same Binder with transaction 3. Both swallow every failure
 * and return nothing.
 */
package com.kwad.sdk.core.e.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.zc.dc.ORIM;

public interface IdCallbackRegistry extends IInterface {
    final class Stub extends Binder implements IdCallbackRegistry {
        private IBinder binder;

        public Stub(IBinder binder) {
            this.binder = binder;
        }

        public final void registerCallback(IdCallback idCallback) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(ORIM.decrypt(new byte[0], 86));
                // writeStrongBinder passes the local Stub itself, so the remote process gets a
                // reference it can call into; a null callback is sent as a null Binder.
                data.writeStrongBinder(idCallback != null ? (IdCallback.Stub) idCallback : null);
                this.binder.transact(2, data, reply, 0);
                StringBuilder sb = new StringBuilder(ORIM.decrypt(new byte[0], 45));
                sb.append(this.binder);
                reply.readException();
            } catch (Throwable ignored) {
            }
            // Both parcels are recycled after the try block; the catch takes every Throwable, so
            // this point is reached whenever the call returns.
            data.recycle();
            reply.recycle();
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        public final void unregisterCallback(IdCallback idCallback) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(ORIM.decrypt(new byte[0], 102));
                data.writeStrongBinder(idCallback != null ? (IdCallback.Stub) idCallback : null);
                this.binder.transact(3, data, reply, 0);
                reply.readException();
            } catch (Throwable ignored) {
            }
            reply.recycle();
            data.recycle();
        }
    }
}
