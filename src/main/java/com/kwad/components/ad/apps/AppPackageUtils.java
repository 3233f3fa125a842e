package com.kwad.components.ad.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.app.AppPackageInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.function.ValueConsumer;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageInfoUtils;
import com.kwad.sdk.utils.PackageNameUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppPackageUtils {
    private static boolean isSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & 1) != 0;
    }

    private static boolean isUpdatedSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & 128) != 0;
    }

    public static AppPackageInfo toAppPackageInfo(@NonNull PackageInfo packageInfo, @Nullable PackageManager packageManager) {
        AppPackageInfo appPackageInfo = new AppPackageInfo();
        appPackageInfo.packageName = packageInfo.packageName;
        if (packageInfo.applicationInfo != null) {
            appPackageInfo.isSystemApp = isSystemApp(packageInfo.applicationInfo) || isUpdatedSystemApp(packageInfo.applicationInfo);
        }
        appPackageInfo.versionName = packageInfo.versionName;
        appPackageInfo.firstInstallTime = packageInfo.firstInstallTime;
        appPackageInfo.lastUpdateTime = packageInfo.lastUpdateTime;
        if (!(packageManager == null || packageInfo.applicationInfo == null || !PackageUtils.isLabelAvailable(ServiceProvider.getContext(), packageInfo.packageName))) {
            try {
                appPackageInfo.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            } catch (Throwable th) {
                Logger2.printStackTraceOnly(th);
            }
            return appPackageInfo;
        }
        return appPackageInfo;
    }

    @NonNull
    private static Map<String, AppPackageInfo> getPackagesByName(Context context, List<String> list) {
        Map<String, AppPackageInfo> hashMap = new HashMap<>();
        if (!(context == null || list == null)) {
            for (String packageName : list) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(context, packageName, 0);
                    if (packageInfo != null) {
                        AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                        hashMap.put(appPackageInfo.packageName, appPackageInfo);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return hashMap;
    }

    @NonNull
    public static Map<String, AppPackageInfo> getInstalledApps(Context context) {
        Map<String, AppPackageInfo> hashMap = new HashMap<>();
        if (context == null) {
            return hashMap;
        }
        PackageManager packageManager = context.getPackageManager();
        if (DeviceUtils.isPackageListAvailable()) {
            try {
                List<String> packageList = DeviceUtils.getPackageList();
                if (packageList != null && !packageList.isEmpty()) {
                    for (String packageName : new ArrayList<>(packageList)) {
                        try {
                            PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(context, packageName, 0);
                            if (packageInfo != null) {
                                AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                                appPackageInfo.reportMethod = 3;
                                hashMap.put(appPackageInfo.packageName, appPackageInfo);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return hashMap;
        }
        ConfigService2 configService2 = ServiceProvider.get(ConfigService2.class);
        if (configService2 != null && SystemUtils.isPackageQuerySupported()) {
            try {
                List<String> whitelist = PackageNameUtils.getWhitelist(context);
                Intent intent = new Intent(ORIM.decrypt(new byte[0], 203), (Uri) null);
                intent.addCategory(StringDecoder.decrypt(new byte[0], 123));
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 32);
                for (ResolveInfo resolveInfo : queryIntentActivities) {
                    if (!(resolveInfo == null || resolveInfo.activityInfo == null || TextUtils.isEmpty(resolveInfo.activityInfo.packageName))) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        if (!(whitelist == null || whitelist.isEmpty())) {
                            whitelist.remove(packageName);
                        }
                        PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(context, packageName, 0);
                        if (packageInfo != null) {
                            AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                            appPackageInfo.reportMethod = 1;
                            hashMap.put(appPackageInfo.packageName, appPackageInfo);
                        }
                    }
                }
                if (!(whitelist == null || whitelist.isEmpty())) {
                    for (String packageName : whitelist) {
                        try {
                            PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(context, packageName, 0);
                            if (packageInfo != null) {
                                AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                                appPackageInfo.reportMethod = 2;
                                hashMap.put(appPackageInfo.packageName, appPackageInfo);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            hashMap.putAll(getPackagesByName(context, configService2.getPackageNames()));
        }
        return hashMap;
    }

    public static void fetchAppListAsync(final Context context, final ValueConsumer<JSONArray> callback) {
        TaskExecutor.execute(new TaskRunnable() {
            @Override
            public final void doTask() {
                JSONArray appList = toJsonArray(AppPackageUtils.getInstalledApps(context));
                callback.accept(appList);
            }
        });
    }

    @NonNull
    public static JSONArray[] buildAppListArrays(Context context, List<String> list) {
        JSONArray[] arrays = new JSONArray[2];
        ConfigService2 configService2 = ServiceProvider.get(ConfigService2.class);
        if (context != null && list != null && !list.isEmpty() && configService2 != null) {
            if (!SystemUtils.isPackageQuerySupported()) {
                return arrays;
            }
            Map<String, AppPackageInfo> installedMap = new HashMap<>();
            Map<String, AppPackageInfo> missingMap = new HashMap<>();
            for (String packageName : list) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(context, packageName, 0);
                    if (packageInfo != null) {
                        AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                        installedMap.put(appPackageInfo.packageName, appPackageInfo);
                    } else {
                        AppPackageInfo missingInfo = new AppPackageInfo();
                        missingInfo.packageName = packageName;
                        missingMap.put(packageName, missingInfo);
                    }
                } catch (Exception e) {
                    AppPackageInfo missingInfo = new AppPackageInfo();
                    missingInfo.packageName = packageName;
                    missingMap.put(packageName, missingInfo);
                }
            }
            arrays[0] = toJsonArray(installedMap);
            arrays[1] = toJsonArray(missingMap);
        }
        return arrays;
    }

    @NonNull
    public static JSONArray toJsonArray(@NonNull Map<String, AppPackageInfo> map) {
        JSONArray jSONArray = new JSONArray();
        try {
            for (String key : map.keySet()) {
                AppPackageInfo appPackageInfo = map.get(key);
                if (!(appPackageInfo == null || TextUtils.isEmpty(appPackageInfo.packageName))) {
                    JsonUtils.append(jSONArray, toJson(appPackageInfo));
                }
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
        return jSONArray;
    }

    public static JSONObject toJson(AppPackageInfo appPackageInfo) {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[0], 23), appPackageInfo.packageName);
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 61), appPackageInfo.isSystemApp ? 1 : 0);
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[0], 78), appPackageInfo.versionName);
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 129), appPackageInfo.firstInstallTime);
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 72), appPackageInfo.lastUpdateTime);
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 123), appPackageInfo.reportMethod);
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 98), appPackageInfo.appName);
        return jSONObject;
    }
}
