/*
 * Configures AbstractOaidService for one service. The constructor hands the superclass a decoded
 * string, createIntent addresses an explicit package and class, and the converter wraps the binder
 * as interface b. It then reads the identifier through the proxy's a() call.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class OaidServiceClient
        extends AbstractOaidService<com.bytedance.dr.aidl.b> {
    public OaidServiceClient() {
        super(ORIM.decrypt(new byte[]{},116));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // Sets both package and class, so the intent names one explicit component.
        intent.setClassName(StringDecoder.decode(new byte[]{},142),ORIM.decrypt(new byte[]{},110));
        return intent;
    }

    @Override
    public ServiceBinder.Converter<com.bytedance.dr.aidl.b, String> getConverter() {
        return new ServiceBinder.Converter<com.bytedance.dr.aidl.b, String>() {
            @Override
            public com.bytedance.dr.aidl.b asInterface(IBinder binder) {
                return com.bytedance.dr.aidl.b.a.a(binder);
            }

            @Override
            public String convert(com.bytedance.dr.aidl.b versionService) throws RemoteException {
                // The cast relies on asInterface returning the proxy type; a RemoteException from
                // a() propagates to the caller.
                return ((com.bytedance.dr.aidl.b.a.a_2) versionService).a();
            }
        };
    }

    @Override
    public String getName() {
        return ORIM.decrypt(new byte[]{},143);
    }
}
