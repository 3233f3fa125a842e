package com.kwad.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.kwad.sdk.service.ServiceProvider;

import java.util.Locale;

// Stand-in for the Kuaishou ad SDK's SystemInfoUtils: called members only, read from Build, Settings and the locale.
public final class SystemInfoUtils {
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    /** The ID the SDK gives to the maker (0 where unknown). */
    public static int getManufacturerId() {
        return 0;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getRegion() {
        return Locale.getDefault().getCountry();
    }

    /** The IMEI needs a privileged permission from Android 10 on: none here. */
    public static String getImei() {
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        Context context = ServiceProvider.getContext();
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int getScreenWidth(Context context) {
        return DeviceUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DeviceUtils.getScreenHeight(context);
    }
}
