/*
 * Reads an identifier string from a remote service reached through an explicit component intent.
 * createIntent names the target package and class. getConverter supplies a converter that wraps
 * the bound binder and sends one transaction, 1, whose reply string is the result. Returning from
 * inside the try still runs the finally block, so both parcels are recycled after the string has
 * been read.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;
import com.zc.dc.StringCipher;

import com.zc.dc.StringDecoder;

public final class h extends AbstractOaidService<com.bytedance.dr.aidl.c> {
    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(
            StringCipher.decode(new byte[]{}, 130),
            StringDecoder.decode(new byte[]{}, 197)
        );
        return intent;
    }

    @Override
    public ServiceBinder.Converter<com.bytedance.dr.aidl.c, String> getConverter() {
        return new ServiceBinder.Converter<com.bytedance.dr.aidl.c, String>() {

            @Override
            public com.bytedance.dr.aidl.c asInterface(IBinder pBinder) {
                return (com.bytedance.dr.aidl.c.a.a(pBinder));
            }

            @Override
            public String convert(com.bytedance.dr.aidl.c loader) throws RemoteException {
                // A null service gives null without sending anything.
                if (loader == null) {
                    return null;
                }
                com.bytedance.dr.aidl.c.a.a_2 proxy = (com.bytedance.dr.aidl.c.a.a_2) loader;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 110));
                    proxy.a.transact(1, data, reply, 0);
                    // A remote exception is rethrown before the string is read, so a failed call
                    // comes out as an exception, not as a null string.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }

    @Override
    public String getName() {
        return StringCipher.decode(new byte[]{}, 164);
    }

    public h() {
        super(StringCipher.decode(new byte[]{}, 18));
    }
}
