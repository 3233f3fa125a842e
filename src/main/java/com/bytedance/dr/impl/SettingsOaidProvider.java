package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IStringService;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class SettingsOaidProvider extends AbstractOaidService<IStringService> {

    public final Context context;

    public SettingsOaidProvider(Context context) {
        super(ORIM.decrypt(new byte[]{}, 71));
        this.context = context;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(ORIM.decrypt(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 191)));
        return intent;
    }

    @Override
    public ServiceBinder.Converter<IStringService, String> getConverter() {
        return new ServiceBinder.Converter<IStringService, String>() {
            @Override
            public IStringService asInterface(IBinder service) {
                return IStringService.Stub.asInterface(service);
            }

            @Override
            public String convert(IStringService client) throws RemoteException {
                if (client == null) {
                    return null;
                }

                String packageName = context.getPackageName();
                return ((IStringService.Stub.Proxy) client).fetchString(packageName);
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 112);
    }

    @Override
    public OaidApi.OaidInfo getOaid(@NonNull Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                String oaid = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 254));
                if (!TextUtils.isEmpty(oaid)) {
                    OaidApi.OaidInfo result = new OaidApi.OaidInfo();
                    result.oaid = oaid;
                    return result;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return super.getOaid(context);
    }
}
