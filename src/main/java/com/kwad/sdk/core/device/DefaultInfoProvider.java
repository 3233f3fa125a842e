/*
 * Gathers device and app details into one key-value string and supplies a web user agent that is
 * kept after the first lookup. getParams fills the ordered params map on its first call while the
 * map is empty, using hardware, screen, network, locale, theme and memory probes, then joins every
 * entry into one string. The enabled flag set through setEnabled decides whether getParams
 * prepends a fixed head and which prefix getPrefix returns.
 */
package com.kwad.sdk.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.NetUtils;
import com.kwad.sdk.utils.HardwareUtils;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.view.layout.ViewLayoutUtils;
import com.kwad.sdk.core.log.Logger2;
import com.zc.dc.ORIM;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.zc.dc.StringDecoder;

public final class DefaultInfoProvider implements InfoProvider {
    private static Locale locale = null;
    /**
     * LinkedHashMap keeps insertion order, so the joined string lists entries in the order
     * fillParams adds them; putting an existing key again replaces its value but keeps its first
     * position.
     */
    private Map<String, String> params = new LinkedHashMap();
    /**
     * Stays null or empty until a lookup succeeds, then is reused.
     */
    private String userAgent;
    /**
     * Starts true; read by getPrefix and getParams.
     */
    private boolean enabled = true;

    public DefaultInfoProvider() {
    }

    private StringBuilder buildParams() {
        // Each entry becomes a separator, the key, a second separator and the value, so an empty
        // map yields an empty builder.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            sb.append(StringDecoder.decode(new byte[]{}, 190));
            sb.append(entry.getKey());
            sb.append(StringDecoder.decode(new byte[]{}, 88));
            sb.append(entry.getValue());
        }
        return sb;
    }

    private static long clampMemory(long threshold) {
        // Caps the value at 524288000 bytes (500 × 1048576): 600000000 becomes 524288000, while
        // 100000000 stays as it is.
        return threshold > 524288000 ? 524288000L : threshold;
    }

    // Debug.getPss() reports kilobytes; the scaled result is in bytes.
    private static long calcPssThreshold(long pss) {
        // Example: pss 300000 gives 0 blocks and the fixed 524288000; pss 600000 gives 1 block and
        // 300000 × 1024 = 307200000; pss 1200000 gives 2 blocks and 400000 × 1024 = 409600000.
        long blocks = pss / 512000;
        return blocks == 0 ? 524288000L : (blocks == 1 ? pss / 2 : pss / 3) * 1024;
    }

    private void fillParams(Context context) {
        Map<String, String> map = this.params;
        map.put(ORIM.decrypt(new byte[]{}, 67), ORIM.decrypt(new byte[]{}, 236));
        Map<String, String> map2 = this.params;
        map2.put(ORIM.decrypt(new byte[]{}, 221), ORIM.decrypt(new byte[]{}, 167));
        boolean isArm64 = AbiUtil.isArm64(context);
        // Stored as 1 for arm64, else 0.
        this.params.put(StringDecoder.decode(new byte[]{}, 17), String.valueOf(isArm64 ? 1 : 0));
        // Shifting right by 20 divides the total by 1048576.
        this.params.put(StringDecoder.decode(new byte[]{}, 96), String.valueOf(HardwareUtils.getTotalMemory(context) >> 20));
        Map<String, String> map3 = this.params;
        map3.put(ORIM.decrypt(new byte[]{}, 84), ORIM.decrypt(new byte[]{}, 94));
        this.params.put(StringDecoder.decode(new byte[]{}, 190), ORIM.decrypt(new byte[]{}, 44));
        this.params.put(StringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 17));
        this.params.put(ORIM.decrypt(new byte[]{}, 155), String.valueOf(ViewLayoutUtils.getStatusBarHeightDip(context)));
        Map<String, String> map4 = this.params;
        map4.put(StringDecoder.decode(new byte[]{}, 220), ORIM.decrypt(new byte[]{}, 204));
        this.params.put(StringDecoder.decode(new byte[]{}, 53), getNetworkType(context));
        this.params.put(StringDecoder.decode(new byte[]{}, 104), String.valueOf(isLowEndDevice(context)));
        this.params.put(StringDecoder.decode(new byte[]{}, 223), String.valueOf(isDarkMode(context)));
        int deviceLevel = HardwareUtils.getDeviceLevel(context);
        // Levels 1 to 14 map to 1; zero, negatives and 15 or more map to 0.
        this.params.put(StringDecoder.decode(new byte[]{}, 15), String.valueOf((deviceLevel <= 0 || deviceLevel >= 15) ? 0 : 1));
        this.params.put(StringDecoder.decode(new byte[]{}, 45), getLanguage());
        this.params.put(ORIM.decrypt(new byte[]{}, 23), String.valueOf(DeviceUtils.getScreenHeight(context)));
        this.params.put(ORIM.decrypt(new byte[]{}, 210), String.valueOf(DeviceUtils.getScreenWidth(context)));
        this.params.put(ORIM.decrypt(new byte[]{}, 143), String.valueOf(DeviceUtils.getScreenDensity(context)));
        this.params.put(StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 182));
        this.params.put(StringDecoder.decode(new byte[]{}, 159), String.valueOf(getMemoryLevel(context)));
    }

    private static String getLanguage() {
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and up the first entry of the default locale list is used; each call
            // overwrites the shared static field.
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        if (locale == null) {
            // Falls back to Chinese so that getLanguage never dereferences a null locale.
            locale = Locale.CHINESE;
        }
        return locale.getLanguage();
    }

    // 1 when the system reports low memory or available memory is under the computed limit.
    private static int getMemoryLevel(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 121));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Example: a threshold of 200000000 and a pss of 300000 give a limit of 200000000 +
        // 524288000 = 724288000 bytes, so availMem at or below that yields 1.
        return (memoryInfo.lowMemory || memoryInfo.availMem <= clampMemory(memoryInfo.threshold) + calcPssThreshold(Debug.getPss())) ? 1 : 0;
    }

    private String loadUserAgent(Context context) {
        // A cached value is returned without touching context, so a null context after a
        // successful lookup still gets it.
        if (!TextUtils.isEmpty(this.userAgent)) {
            return this.userAgent;
        }
        if (context == null) {
            return "";
        }
        try {
            if (!TextUtils.isEmpty(this.userAgent)) {
                return this.userAgent;
            }
            // WebSettings.getDefaultUserAgent exists from API 17; older systems read a system
            // property instead.
            if (Build.VERSION.SDK_INT >= 17) {
                this.userAgent = WebSettings.getDefaultUserAgent(context);
            } else {
                this.userAgent = System.getProperty(StringDecoder.decode(new byte[]{}, 47));
            }
        } catch (Exception e) {
            // On failure the field keeps its earlier value, which may be null, and that value is
            // returned.
            Logger2.printStackTraceOnly(e);
        }
        return this.userAgent;
    }

    private static String getNetworkType(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, 110);
        }
        NetworkInfo networkInfo = NetUtils.getActiveNetworkInfo(context);
        // Type 0 (mobile) reports the subtype name, or the type name when the subtype is empty;
        // type 1 (Wi-Fi), any other type and a missing active network each map to a fixed string.
        return networkInfo != null ? (networkInfo.getType() == 0 ? TextUtils.isEmpty(networkInfo.getSubtypeName()) ? networkInfo.getTypeName() : networkInfo.getSubtypeName() : networkInfo.getType() != 1 ? StringDecoder.decode(new byte[]{}, 223) : ORIM.decrypt(new byte[]{}, 10)) : ORIM.decrypt(new byte[]{}, 84);
    }

    private static int isDarkMode(Context context) {
        try {
            // Masking with 48 keeps only the night-mode bits; 32 means night mode is on.
            if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                return 1;
            }
        } catch (Throwable th) {
            Logger2.printStackTraceOnly(th);
        }
        return 0;
    }

    // 0 only for arm64 devices with more than 4096 MB of memory.
    private static int isLowEndDevice(Context context) {
        // Uses the same division by 1048576 as the stored memory value.
        long totalMemoryMb = HardwareUtils.getTotalMemory(context) >> 20;
        return (AbiUtil.isArm64(context) && totalMemoryMb > 4096) ? 0 : 1;
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final String getPrefix() {
        // The prefix depends only on the enabled flag; both choices are fixed strings.
        return this.enabled ? ORIM.decrypt(new byte[]{}, 221) : StringDecoder.decode(new byte[]{}, 65);
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final String getUserAgent(Context context) {
        return loadUserAgent(context);
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final String getParams(Context context) {
        try {
            // The map is filled once, so later calls reuse the stored values and do not reflect
            // later changes in network, memory or theme.
            if (this.params.isEmpty()) {
                fillParams(context);
            }
            StringBuilder buildParams = buildParams();
            if (this.enabled) {
                // Inserted at index 0 so the head comes before the first entry's separator.
                buildParams.insert(0, StringDecoder.decode(new byte[]{}, 102));
            }
            return buildParams.toString();
        } catch (Throwable th) {
            Logger2.w(ORIM.decrypt(new byte[]{}, 25), ORIM.decrypt(new byte[]{}, 6) + th.getMessage());
            return "";
        }
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
