/*
 * Turns a bound service into a pair of an identifier string and a limit flag by sending two raw
 * binder transactions one after the other. asInterface wraps the incoming binder; convert then
 * casts the wrapper to its proxy type, sends transaction 1 and reads a string, then sends
 * transaction 2 and reads an int. Each transaction gets its own request and reply parcels, which
 * are recycled in finally blocks so they go back to the pool even when a call throws.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.ServiceBinder;
import com.zc.dc.StringCipher;

public class f implements ServiceBinder.Converter<com.bytedance.dr.aidl.i, Pair<String, Boolean>> {
    @Override
    public com.bytedance.dr.aidl.i asInterface(IBinder binder) {
        return com.bytedance.dr.aidl.i.a.a(binder);
    }

    @Override
    public Pair<String, Boolean> convert(com.bytedance.dr.aidl.i service) throws RemoteException {
        // A null service gives null instead of a pair, so callers must treat null as no result.
        if (service == null) return null;
        // The cast only holds for objects produced by asInterface; any other implementation throws
        // ClassCastException.
        com.bytedance.dr.aidl.i.a.a_2 proxy = (com.bytedance.dr.aidl.i.a.a_2) service;
        // transaction 1 returns the id, transaction 2 the limit flag
        String id;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(StringCipher.decode(new byte[]{
                    99, 12, 99, 64, 61, 108, 26, -40, -117, -55,
                    -108, 125, 80, 116, 114, -128, 118, -121, 70, 70,
                    -96, -41, 76, -21, -89, 13, 16, 17, -4, 48,
                    -74, -4, -118, -45, -14, 42, -21, 97, -42, 99,
                    55, -62, -42, -10, 91, -45, -94, 0, -14, 76,
                    -57, -79, -100}, 232));
            proxy.a.transact(1, data, reply, 0);
            // readException rethrows an exception written by the remote side, so a failure here
            // leaves convert before the second transaction is sent.
            reply.readException();
            id = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        boolean limit;
        Parcel limitData = Parcel.obtain();
        Parcel limitReply = Parcel.obtain();
        try {
            limitData.writeInterfaceToken(StringCipher.decode(new byte[]{}, 180));
            proxy.a.transact(2, limitData, limitReply, 0);
            limitReply.readException();
            // Any nonzero int counts as true: 1 or -1 give limit true, and 0 gives false.
            limit = limitReply.readInt() != 0;
        } finally {
            limitReply.recycle();
            limitData.recycle();
        }
        return new Pair<>(id, limit);
    }

    /**
     * The owner argument is accepted but not stored.
     */
    public f(OaidProvider owner) {}
}
