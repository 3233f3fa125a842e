package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceConnector;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class OaidServiceClient
        extends AbstractOaidService<com.bytedance.dr.aidl.IVersionService> {
    public OaidServiceClient() {
        super(ORIM.decrypt(new byte[]{},116));
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(new byte[]{},142),ORIM.decrypt(new byte[]{},110));
        return intent;
    }

    @Override
    public ServiceConnector.BinderConverter<com.bytedance.dr.aidl.IVersionService, String> getBinderConverter() {
        return new ServiceConnector.BinderConverter<com.bytedance.dr.aidl.IVersionService, String>() {
            @Override
            public com.bytedance.dr.aidl.IVersionService asInterface(IBinder binder) {
                return com.bytedance.dr.aidl.IVersionService.Stub.asInterface(binder);
            }

            @Override
            public String call(com.bytedance.dr.aidl.IVersionService versionService) throws RemoteException {
                return ((com.bytedance.dr.aidl.IVersionService.Stub.Proxy) versionService).fetchVersion();
            }
        };
    }

    @Override
    public String getName() {
        return ORIM.decrypt(new byte[]{},143);
    }
}
