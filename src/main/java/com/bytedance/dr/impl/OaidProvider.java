/*
 * Looks up an identifier and a track-limit flag, first from two global settings (API 24 and up),
 * then by binding a service in servicePackage through ServiceBinder. support picks servicePackage,
 * so it must run before getOaid for the service step to be attempted. The static isSupported check
 * goes through supportChecker and does not touch servicePackage.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CachedValue;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * 获取oaid的入口类
 */
public final class OaidProvider implements OaidApi {
    /**
     * Adds the version code of whichever source supplied the value.
     */
    public static class OaidResult extends OaidApi.OaidInfo {
        public long versionCode = 0L;
    }

    /**
     * True when any of three packages is installed; the Context must be passed as the first extra.
     */
    public static final CachedValue<Boolean> supportChecker = new CachedValue<Boolean>() {
        @Override
        public Boolean compute(Object... extras) {
            Context context = (Context) extras[0];
            return PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, 78)) ||
                    PackageUtils.isPackageInstalled(context, ORIM.decrypt(new byte[]{}, 50)) ||
                    PackageUtils.isPackageInstalled(context, ORIM.decrypt(new byte[]{}, 104)) ;
        }
    };

    /**
     * Null until support runs, and set even when support returns false.
     */
    public String servicePackage;

    /**
     * This function is called in background thread.
     *
     * @param context context
     * @return Oaid
     */
    @Nullable
    @Override
    @WorkerThread
    public OaidApi.OaidInfo getOaid(@NonNull Context context) {
        OaidResult result = new OaidResult();

        // The settings lookup runs only on API 24 and up; older devices go straight to the
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String oaid = Settings.Global.getString(context.getContentResolver(), ORIM.decrypt(new byte[]{}, 18));
                String trackLimit = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 132));
                // Only a non-empty value ends the search here. parseBoolean gives true only for
                // "true" (ignoring case), so a missing setting counts as not limited.
                if (!TextUtils.isEmpty(oaid)) {
                    result.oaid = oaid;
                    result.isTrackLimited = Boolean.parseBoolean(trackLimit);
                    // The settings source reports a fixed version code instead of a package's.
                    result.versionCode = 202003021704L;

                    return result;
                }
            } catch (Throwable th) {
                // A failure is logged and the service lookup is tried next.
                LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 131), th);
            }
        }

        Pair<String, Boolean> aidlPair = null;
        String pkg = servicePackage;
        // With no package chosen, no binding happens and the result keeps its defaults with
        // versionCode 0.
        if (!TextUtils.isEmpty(pkg)) {
            Intent intent = new Intent(ORIM.decrypt(new byte[]{}, 43)).setPackage(pkg);
            aidlPair = new ServiceBinder<>(context, intent, new f(this)).fetch();
        }

        if (aidlPair != null) {
            result.oaid = aidlPair.first;
            result.isTrackLimited = aidlPair.second;

            int versionCode = 0;
            try {
                // Uses the service package's version code. It stays 0 if the package info is null
                // or the lookup throws, for example 0 when info is null.
                PackageInfo info = PackageUtils.getPackageInfo(context, servicePackage, 0);
                if (info != null) {
                    versionCode = info.versionCode;
                }
            } catch (Throwable th) {
                LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 115), th);
            }
            result.versionCode = versionCode;
        }

        return result;
    }

    @Override
    public boolean support(Context context) {
        // Without a context no package check is possible.
        if (context == null) return false;

        // Remembers the package of the service bound in getOaid
        if (PackageUtils.isPackageInstalled(context, ORIM.decrypt(new byte[]{}, 180))) {
            servicePackage = StringDecoder.decode(new byte[]{}, 11);
            return true;
        }
        // Checked only when the first package is absent; the first match wins.
        if (PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, 255))) {
            servicePackage = StringDecoder.decode(new byte[]{}, 45);
            return true;
        }
        // The last candidate is stored before the check, so servicePackage stays set even when
        // this returns false.
        servicePackage = StringDecoder.decode(new byte[]{}, 108);
        return PackageUtils.isPackageInstalled(context, servicePackage);
    }

    public static boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        // Uses the three-package check in supportChecker, which differs from the candidates used
        // by support.
        return supportChecker.get(context);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 54);
    }
}
