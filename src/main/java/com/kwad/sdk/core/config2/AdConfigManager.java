/*
 * Decides whether ads may be shown on this device from a block-list configuration, and remembers
 * the answer. loadConfig runs once on a background task. It reads an enable switch and raw JSON
 * from ConfigService2 and parses the JSON into an AdConfig. refresh and applyConfig then test the
 * device model, the app version code, a string from O0000.O0000 and the region against that
 * config. The verdict lives in the static enabled field and is also written to preferences, so
 * isAdEnabled can answer from there before loading has begun in this process.
 */
package com.kwad.sdk.core.config2;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.SystemInfoUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.ORIM;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class AdConfigManager {
    private static final AtomicBoolean loading = new AtomicBoolean(false); //广告配置是否已开始加载
    private static AdConfig config;
    private static boolean fromCache;
    private static boolean enabled = true;  //广告是否可展示

    public static void refresh() {
        applyConfig();
    }

    public static void loadConfig() {
        TaskExecutor.execute(new TaskRunnable() {
            @Override
            public final void doTask() {
                // Only the first task to flip the flag goes on; later calls return at once,
                // because nothing shown clears the flag.
                if (getLoadingFlag().getAndSet(true)) {
                    return;
                }

                try {
                    setConfig(new AdConfig());
                    setFromCache(ServiceProvider.get(ConfigService2.class).isAdConfigEnabled());
                    String adConfig = ServiceProvider.get(ConfigService2.class).getAdConfig();
                    // A disabled switch gives enabled=false. An enabled switch with an empty
                    // string gives enabled=true and leaves the fresh, empty AdConfig in place.
                    if (!isFromCache() || TextUtils.isEmpty(adConfig)) {
                        setEnabled(isFromCache());
                        return;
                    }
                    // A parse failure is swallowed below, keeping the empty AdConfig and whatever
                    // enabled held before.
                    getConfig().parseJson(new JSONObject(adConfig));
                    refresh();
                } catch (Throwable e) {
                    // 配置解析失败时忽略
                }
            }
        });
    }

    /**
     * 根据config是否可用来设置flags
     * 值为flag则表示检查条件不满足
     * flag0: 是否在黑名单设备内
     * flag1: 版本是否大于此最高版本
     * flag2: 是否在黑名单app
     * flag3: 是否在黑名单区域
     */
    private static void applyConfig() {
        // Starts from true and lets checkFlags revoke it; with a null config nothing is checked or
        // persisted.
        enabled = true;
        if (config == null) {
            return;
        }

        // Each non-empty list, or a non-zero version, sets its own bit. The bits are distinct, so
        // XOR onto zero acts as OR; only devices and regions listed gives 0b1001.
        int flags = 0;
        flags ^= !config.blockedDevices.isEmpty() ? 0x01 << 0 : 0;
        flags ^= config.version != 0 ? 0x01 << 1 : 0;
        flags ^= !config.blockedApps.isEmpty() ? 0x01 << 2 : 0;
        flags ^= !config.blockedRegions.isEmpty() ? 0x01 << 3 : 0;

        checkFlags(flags);

        PreferenceUtils.putBoolean(ORIM.O0000(new byte[]{}, 11), O0000.O0000(new byte[]{}, 255), enabled);
    }

    public static boolean isAdEnabled() {
        // Once loading has begun the live field wins, even before parsing ends, when it may still
        // be true. Otherwise the stored value is read, defaulting to true.
        if (loading.get()) {
            return enabled;
        } else {
            return PreferenceUtils.getBoolean(O0000.O0000(new byte[]{}, 15), ORIM.O0000(new byte[]{}, 244), true);
        }
    }

    public static AtomicBoolean getLoadingFlag() {
        return loading;
    }

    public static boolean isFromCache() {
        return fromCache;
    }

    public static AdConfig getConfig() {
        return config;
    }

    public static AdConfig setConfig(AdConfig config) {
        AdConfigManager.config = config;
        return config;
    }

    public static boolean setFromCache(boolean fromCache) {
        AdConfigManager.fromCache = fromCache;
        return fromCache;
    }

    public static boolean setEnabled(boolean enabled) {
        AdConfigManager.enabled = enabled;
        return enabled;
    }

    private static void checkFlags(int flags) {
        final int flagsLength = Integer.toBinaryString(flags).length();
        // Each set bit first clears enabled, then its check may restore it, and the first passing
        // check returns true. So the result is false only if every set check fails. With 0b1001, a
        // listed device leaves false at bit 0, then an unlisted region gives true at bit 3.
        for (int i = 0; i < flagsLength; i++) {
            if ((flags & (0x01 << i)) != 0) {
                enabled = false;
                checkFlag(i);
                if (enabled) {
                    return;
                }
            }
        }
    }

    private static void checkFlag(int value) {
        switch (value) {
            case 0:
                if (!config.blockedDevices.contains(SystemInfoUtils.getDeviceModel())) {
                    enabled = true;
                }
                break;
            case 1:
                // Fails when the configured version is at or above the app's version code; config
                // 300 against app 250 keeps this bit false.
                if (config.version >= SystemInfoUtils.getVersionCode()) {
                    return;
                }
                enabled = true;
                break;
            case 2:
                if (!config.blockedApps.contains(O0000.O0000(new byte[]{}, 139))) {
                    enabled = true;
                }
                break;
            case 3:
                if (!config.blockedRegions.contains(SystemInfoUtils.getRegion())) {
                    enabled = true;
                }
                break;
            default:
                break;
        }
    }

    @KsJson
    public static class AdConfig extends ResponseModel {
        public List<String> blockedDevices;
        public int version;
        public List<String> blockedApps;
        public List<String> blockedRegions;
    }
}
