package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.u5;
import com.bytedance.dr.OaidApi;
import com.zc.dc.StringCipher;

import com.zc.dc.StringDecoder;

public class g extends b<com.bytedance.dr.aidl.f> {
    public final com.bytedance.dr.honor.a c = new com.bytedance.dr.honor.a();
    public final com.bytedance.dr.honor.b d = new com.bytedance.dr.honor.b();

    @Override
    public Intent a(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringCipher.decode(new byte[]{}, 83));
        intent.setPackage(StringDecoder.decode(new byte[]{}, 117));
        return intent;
    }

    @Override
    public OaidApi.a getOaid(Context context) {
        Intent intent = a(context);
        u5.b<com.bytedance.dr.aidl.f, String> callback = a();
        new u5<>(context, intent, callback).a();
        OaidApi.a result = new OaidApi.a();
        result.a = c.a_4;
        result.b = d.a_4;
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 36),
                new Object[]{com.bytedance.bdtracker.a.a(StringCipher.decode(new byte[]{}, 169))
                        .append(result.a).toString()});
        return result;
    }

    @Override
    public u5.b<com.bytedance.dr.aidl.f, String> a() {
        return new u5.b<com.bytedance.dr.aidl.f, String>() {

            @Override
            public com.bytedance.dr.aidl.f a(IBinder pBinder) {
                return (com.bytedance.dr.aidl.f.a.a(pBinder));
            }

            @Override
            public String a(com.bytedance.dr.aidl.f loader) throws RemoteException {
                if (loader == null) {
                    LoggerImpl.global().error(StringDecoder.decode(new byte[]{}, 212), new Object[0]);
                    return null;
                }
                com.bytedance.dr.aidl.f.a.a_2 proxy = (com.bytedance.dr.aidl.f.a.a_2) loader;
                // hand both callbacks to the remote service (transactions 2 and 3)
                IInterface oaidCallback = g.this.c;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 65));
                    data.writeStrongBinder(oaidCallback != null ? oaidCallback.asBinder() : null);
                    proxy.a.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                IInterface limitCallback = g.this.d;
                Parcel limitData = Parcel.obtain();
                Parcel limitReply = Parcel.obtain();
                try {
                    limitData.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 51));
                    limitData.writeStrongBinder(limitCallback != null ? limitCallback.asBinder() : null);
                    proxy.a.transact(3, limitData, limitReply, 0);
                    limitReply.readException();
                } finally {
                    limitReply.recycle();
                    limitData.recycle();
                }
                return "";
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 129);
    }

    public g() {
        super(StringCipher.decode(new byte[]{}, 1));
    }
}
