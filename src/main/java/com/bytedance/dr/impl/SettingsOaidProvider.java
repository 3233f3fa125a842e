/*
 * Returns an identifier from a global setting when one is present on API 17 and up. Otherwise it
 * falls back to the parent's service lookup, which binds a fixed component. The converter sends
 * the stored context's package name in the remote call.
 */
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
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class SettingsOaidProvider extends AbstractOaidService<com.bytedance.dr.aidl.a> {

    /**
     * Captured at construction and used by the converter instead of the context passed to
     * createIntent or getOaid.
     */
    public final Context context;

    public SettingsOaidProvider(Context context) {
        super(ORIM.decrypt(new byte[]{}, 71));
        this.context = context;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // An explicit component with no action is enough to address the service.
        intent.setComponent(new ComponentName(ORIM.decrypt(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 191)));
        return intent;
    }

    @Override
    public ServiceBinder.Converter<com.bytedance.dr.aidl.a, String> getConverter() {
        return new ServiceBinder.Converter<com.bytedance.dr.aidl.a, String>() {
            @Override
            public com.bytedance.dr.aidl.a asInterface(IBinder service) {
                return com.bytedance.dr.aidl.a.a_2.a(service);
            }

            @Override
            public String convert(com.bytedance.dr.aidl.a client) throws RemoteException {
                // A missing client yields null.
                if (client == null) {
                    return null;
                }

                // The package name comes from the stored field, so this is the constructor's
                // context.
                String packageName = context.getPackageName();
                return ((com.bytedance.dr.aidl.a.a_2.a_3) client).a(packageName);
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
            // Settings.Global exists only from API 17.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                String oaid = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 254));
                // A non-empty setting returns at once with only oaid filled; other fields keep
                // their defaults.
                if (!TextUtils.isEmpty(oaid)) {
                    OaidApi.OaidInfo result = new OaidApi.OaidInfo();
                    result.oaid = oaid;
                    return result;
                }
            }
        } catch (Throwable th) {
            // Any failure is printed and the service lookup runs instead.
            th.printStackTrace();
        }
        // Also reached when the setting is empty or null.
        return super.getOaid(context);
    }
}
