/*
 * Starts a helper service carrying the caller's package name, then lets AbstractOaidService bind a
 * second explicitly named service. A converter reads a string from the bound service. Starting the
 * helper is best effort: a failure is logged and the lookup still runs.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * aidl服务获取oaid的实现类
 */
public final class ServiceOaidProvider extends AbstractOaidService<com.bytedance.dr.aidl.h> {

    @Override
    public OaidApi.OaidInfo getOaid(@NonNull Context context) {
        // Start the service before the lookup done by the parent class
        String packageName = context.getPackageName();
        // The target class, action and extras are fixed; the extras are the caller's package name
        // and a boolean set to true.
        String action = StringDecoder.decode(new byte[]{}, 74);
        String pkg = ORIM.decrypt(new byte[]{}, 166);
        String cls = ORIM.decrypt(new byte[]{}, 102);
        Intent ssoService = new Intent();
        ssoService.setClassName(pkg, cls);
        ssoService.setAction(action);
        ssoService.putExtra(StringDecoder.decode(new byte[]{}, 233), packageName);
        // Both extras are attached before startService, which sits inside the try.
        try {
            ssoService.putExtra(ORIM.decrypt(new byte[]{}, 162), true);
            // startService can throw, for example when newer Android blocks starting a service
            // from the background.
            context.startService(ssoService);
        } catch (Exception e) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 40), e);
        }
        return super.getOaid(context);
    }

    /**
     * Passes a fixed string to the parent constructor.
     */
    public ServiceOaidProvider() {
        super(ORIM.decrypt(new byte[]{}, 112));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        String pkg = StringDecoder.decode(new byte[]{}, 223);
        String cls = ORIM.decrypt(new byte[]{}, 202);
        String action = StringDecoder.decode(new byte[]{}, 84);
        intent.setClassName(pkg, cls);
        intent.setAction(action);
        String packageName = context.getPackageName();
        intent.putExtra(StringDecoder.decode(new byte[]{}, 180), packageName);
        return intent;
    }

    @Override
    public ServiceBinder.Converter<com.bytedance.dr.aidl.h, String> getConverter() {
        return new ServiceBinder.Converter<com.bytedance.dr.aidl.h, String>() {
            @Override
            public com.bytedance.dr.aidl.h asInterface(IBinder service) {
                return com.bytedance.dr.aidl.h.a.a(service);
            }

            @Override
            public String convert(com.bytedance.dr.aidl.h client) throws RemoteException {
                // A null client gives null; otherwise the cast assumes asInterface returned that
                // proxy type.
                return client == null ? null : ((com.bytedance.dr.aidl.h.a.a_2) client).a();
            }
        };
    }

    @Override
    public String getName() {
        return ORIM.decrypt(new byte[]{}, 146);
    }
}
