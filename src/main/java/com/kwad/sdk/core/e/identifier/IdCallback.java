/*
 * Receives Binder callbacks from another process into a subclass of Stub. onTransact unpacks
 * transaction 2 into an event code and an optional Bundle for onEvent. It reads and drops the
 * arguments of transaction 1, and it answers the descriptor query code with the interface name.
 */
package com.kwad.sdk.core.e.identifier;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zc.dc.StringDecoder;

public interface IdCallback extends IInterface {
    abstract class Stub extends Binder implements IdCallback {
        public Stub() {
            attachInterface(this, StringDecoder.decode(new byte[0], 222));
        }

        public abstract void onEvent(int code, Bundle bundle);

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code == 2) {
                    data.enforceInterface(StringDecoder.decode(new byte[0], 154));
                    int eventCode = data.readInt();
                    Bundle bundle;
                    // A non-zero int flag means a Bundle follows and zero means null, so this read
                    // order must match the order the sender writes.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    onEvent(eventCode, bundle);
                    reply.writeNoException();
                    return true;
                } else if (code != 1598968902) {
                    // Any other code falls through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                } else {
                    // Interface descriptor query
                    reply.writeString(StringDecoder.decode(new byte[0], 120));
                    return true;
                }
            } else {
                data.enforceInterface(StringDecoder.decode(new byte[0], 64));
                // These arguments are consumed in the order they were sent but their values are
                // dropped; only the no-exception header goes back.
                data.readInt();
                data.readLong();
                data.readInt();
                data.readFloat();
                data.readDouble();
                data.readString();
                reply.writeNoException();
                return true;
            }
        }
    }
}
