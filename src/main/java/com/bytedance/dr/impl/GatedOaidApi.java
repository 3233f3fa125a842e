/*
 * Chooses between a wrapped OaidApi and a direct binder call to a provider service, depending on a
 * cached check that a provider package is installed with a usable version code. When a delegate
 * exists and the provider is absent, calls are forwarded. Otherwise getOaid binds to a fixed
 * component and sends the app's package name, a hex digest of its first signing certificate and an
 * extra string. It wraps the string the service replies with in a Result. support passes a context
 * into the cache's compute, while getName and getOaid read it through get() with no arguments.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CachedValue;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.bdtracker.StringHelper;
import com.bytedance.dr.OaidApi;
import com.zc.dc.ORIM;

import java.security.MessageDigest;

import com.zc.dc.StringDecoder;

public final class GatedOaidApi implements OaidApi {
    /**
     * May be null, in which case getName and getOaid always take the provider path and support
     * reports only the provider check.
     */
    public final OaidApi delegate;

    public GatedOaidApi(OaidApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        // Forwards only when a delegate exists and the provider is not installed; in every other
        // case the provider's own name is returned.
        if (delegate != null && !isProviderInstalled.get()) {
            return delegate.getName();
        }
        return ORIM.decrypt(new byte[]{},111);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull final Context context) {
        // Same gate as getName, so a missing delegate or an installed provider leads to the binder
        // call below.
        if (delegate != null && !isProviderInstalled.get()) {
            return delegate.getOaid(context);
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{},12), ORIM.decrypt(new byte[]{},119)));
        intent.setAction(StringDecoder.decode(new byte[]{},213));
        // Captured before binding so that convert can log how long the bind took.
        final long startTime = System.currentTimeMillis();
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{},203), new Object[0]);
        // ServiceBinder turns the bound IBinder into the interface via asInterface, then calls
        // convert; whatever convert returns, including null, becomes the oaid.
        final String oaid = new ServiceBinder<com.bytedance.dr.aidl.g, String>(context, intent, new ServiceBinder.Converter<com.bytedance.dr.aidl.g, String>() {

            @Override
            public com.bytedance.dr.aidl.g asInterface(IBinder iBinder) {
                return com.bytedance.dr.aidl.g.a.a(iBinder);
            }

            @Override
            public String convert(com.bytedance.dr.aidl.g iAdTracker) throws RemoteException {
                if (iAdTracker == null) {
                    return null;
                }
                // Computed only after binding, so a missing or empty hash returns null before any
                // transaction is sent.
                final String signatureHash = getSignatureHash(context);
                LoggerImpl.global().debug(
                        StringHelper.concat(ORIM.decrypt(new byte[]{},167), signatureHash));
                if (TextUtils.isEmpty(signatureHash)) {
                    return null;
                }
                LoggerImpl.global().debug(StringHelper.builder(StringDecoder.decode(new byte[]{},250)).append(System.currentTimeMillis() - startTime).toString());
                String packageName = context.getPackageName();
                String extra = StringDecoder.decode(new byte[]{},26);
                // The cast exposes the proxy's raw binder field, which transact below uses instead
                // of a generated method.
                com.bytedance.dr.aidl.g.a.a_2 proxy = (com.bytedance.dr.aidl.g.a.a_2) iAdTracker;
                // Talks to the remote binder directly with transaction code 1
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Binder requires the token first; the remote side then reads the three
                    // strings in exactly this order: package name, signature hash, extra.
                    data.writeInterfaceToken(ORIM.decrypt(new byte[]{},219));
                    data.writeString(packageName);
                    data.writeString(signatureHash);
                    data.writeString(extra);
                    proxy.a.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }).fetch();

        // A Result is always returned, even when the oaid is null.
        OaidApi.Result oaidInfo = new OaidApi.Result();
        oaidInfo.oaid = oaid;
        return oaidInfo;
    }

    /**
     * Reads the app's own signatures and hashes only the first one, using the digest algorithm
     * named by the decoded string. The result is lower-case hex, two characters per digest byte.
     * Every failure path logs, where there is an exception, and returns null.
     */
    public final String getSignatureHash(Context context) {
        Signature[] signatureArr = null;

        try {
            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                signatureArr = packageInfo.signatures;
            }
        } catch (Throwable th) {
            LoggerImpl.global().error(1, ORIM.decrypt(new byte[]{},9), th, new Object[0]);
        }

        // No signature data means no hash, which makes convert abort.
        if (signatureArr == null || signatureArr.length <= 0) {
            return null;
        }
        byte[] byteArray = signatureArr[0].toByteArray();

        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},239));
            if (instance != null) {
                byte[] digest = instance.digest(byteArray);
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing in 256 forces three hex digits, and the first one is dropped. For
                    // example, byte 0x0A gives 266, "10a", then "0a", and byte -1 gives 511,
                    // "1ff", then "ff".
                    sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                }
                return sb.toString();
            }
        } catch (Throwable th2) {
            LoggerImpl.global().error(1,
                    StringDecoder.decode(new byte[]{},185), th2,
                    new Object[0]);
        }

        return null;
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        Boolean isProviderInstalled = this.isProviderInstalled.get(context);
        LoggerImpl.global().debug(ORIM.decrypt(new byte[]{},176) + isProviderInstalled);
        if (this.delegate == null || isProviderInstalled) {
            return isProviderInstalled;
        }
        LoggerImpl.global().debug(StringHelper.builder(ORIM.decrypt(new byte[]{},198)).append(this.delegate.support(context)).toString());
        return this.delegate.support(context);
    }

    // True when the provider package is installed with a version code of at least 1
    public CachedValue<Boolean> isProviderInstalled = new CachedValue<Boolean>() {
        // objArr[0] must be a Context. A missing package, a version code below 1, or any thrown
        // error all yield false.
        public Boolean compute(Object... objArr) {
            String providerPackage = StringDecoder.decode(new byte[]{},8);
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo((Context) objArr[0], providerPackage, 0);
                if (packageInfo != null) {
                    long longVersionCode;
                    // API 28 added getLongVersionCode; older releases only have the int
                    // versionCode field.
                    if (Build.VERSION.SDK_INT >= 28) {
                        longVersionCode = packageInfo.getLongVersionCode();
                    } else {
                        longVersionCode = (long) packageInfo.versionCode;
                    }
                    LoggerImpl.global().debug(StringDecoder.decode(new byte[]{},164) + longVersionCode);
                    if (longVersionCode >= 1) {
                        return true;
                    }
                    return false;
                }
                LoggerImpl.global().warn(StringDecoder.decode(new byte[]{},16));
                return false;
            } catch (Throwable th) {
                LoggerImpl.global().error(1, ORIM.decrypt(new byte[]{},79), th, providerPackage);
            }
            return false;
        }
    };
}
