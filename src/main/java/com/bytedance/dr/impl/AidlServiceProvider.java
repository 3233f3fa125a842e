/*
 * Supplies the hooks AbstractOaidService needs for one provider: an intent with a fixed action and
 * component, and a converter. The converter turns the bound IBinder into a proxy and reads a
 * string through a raw binder transaction. getName returns a fixed label.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * aidl服务获取oaid的实现类
 */
public final class AidlServiceProvider extends AbstractOaidService<com.bytedance.dr.aidl.d> {
    public AidlServiceProvider() {
        super(ORIM.decrypt(new byte[]{}, 21));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // The action and explicit component target one specific service, so no other app can
        // answer this intent.
        intent.setAction(StringDecoder.decode(new byte[]{}, 117) );
        intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 36)));
        return intent;
    }

    @Override
    public ServiceBinder.Converter<com.bytedance.dr.aidl.d, String> getConverter() {
        return new ServiceBinder.Converter<com.bytedance.dr.aidl.d, String>() {
            @Override
            public com.bytedance.dr.aidl.d asInterface(IBinder service) {
                return com.bytedance.dr.aidl.d.a.a(service);
            }

            @Override
            public String convert(com.bytedance.dr.aidl.d client) throws RemoteException {
                // A missing client yields null rather than throwing.
                if (client == null) {
                    return null;
                }
                // Issues transaction 3 on the remote binder and reads back a string
                com.bytedance.dr.aidl.d.a.a_2 proxy = (com.bytedance.dr.aidl.d.a.a_2) client;
                // Both parcels come from the pool and are recycled in the finally block, so they
                // are returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the remote stub enforces, otherwise the
                    // remote side rejects the call.
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 202));
                    // Flags 0 makes a blocking two-way call, so the reply is filled before
                    // transact returns.
                    proxy.a.transact(3, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // string is read.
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
        return StringDecoder.decode(new byte[]{}, 254);
    }
}
