/*
 * Gets an identifier and a limit flag by binding to a remote service and handing it two local
 * callback objects, then reading back what those callbacks hold. getOaid builds the intent and
 * runs a ServiceBinder fetch with the converter from getConverter. It then copies c.oaid and
 * d.limitAdTracking into a new OaidInfo. The converter sends the callback binders in transactions
 * 2 and 3 and returns an empty string, so the values travel only through the shared fields c and
 * d.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.bdtracker.StringHelper;
import com.bytedance.dr.honor.HonorLimitCallback;
import com.bytedance.dr.honor.HonorOaidCallback;
import com.bytedance.dr.OaidApi;
import com.zc.dc.StringCipher;

import com.zc.dc.StringDecoder;

public class g extends AbstractOaidService<com.bytedance.dr.aidl.f> {
    /**
     * The converter sends this object's binder to the service, and getOaid later reads its oaid
     * field. One instance lives as long as this object, so every call reuses it.
     */
    public final HonorOaidCallback c = new HonorOaidCallback();
    public final HonorLimitCallback d = new HonorLimitCallback();

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringCipher.decode(new byte[]{}, 83));
        intent.setPackage(StringDecoder.decode(new byte[]{}, 117));
        return intent;
    }

    @Override
    public OaidApi.OaidInfo getOaid(Context context) {
        Intent intent = createIntent(context);
        ServiceBinder.Converter<com.bytedance.dr.aidl.f, String> callback = getConverter();
        // The return value of fetch is ignored; the result is built from the callback fields that
        // follow.
        new ServiceBinder<>(context, intent, callback).fetch();
        OaidApi.OaidInfo result = new OaidApi.OaidInfo();
        result.oaid = c.oaid;
        result.isTrackLimited = d.limitAdTracking;
        // Debug log of the identifier taken from the callback.
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 36),
                new Object[]{StringHelper.builder(StringCipher.decode(new byte[]{}, 169))
                        .append(result.oaid).toString()});
        return result;
    }

    @Override
    public ServiceBinder.Converter<com.bytedance.dr.aidl.f, String> getConverter() {
        return new ServiceBinder.Converter<com.bytedance.dr.aidl.f, String>() {

            @Override
            public com.bytedance.dr.aidl.f asInterface(IBinder pBinder) {
                return (com.bytedance.dr.aidl.f.a.a(pBinder));
            }

            @Override
            public String convert(com.bytedance.dr.aidl.f loader) throws RemoteException {
                // Without a service, an error is logged and null is returned before any
                // transaction is sent.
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
                    // The callback's binder is written so the remote side can call back into this
                    // process; because c is final and set at construction, the non-null branch is
                    // the one taken.
                    data.writeStrongBinder(oaidCallback != null ? oaidCallback.asBinder() : null);
                    proxy.a.transact(2, data, reply, 0);
                    // A remote exception here leaves convert, so the limit callback is never sent.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // The limit callback goes in its own transaction with fresh parcels, after the
                // first parcels have been recycled.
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
                // The empty string is only the converter's return value; the real data arrives
                // through the callbacks.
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
