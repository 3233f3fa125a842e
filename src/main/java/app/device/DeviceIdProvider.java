/*
 * Supplies a device identifier, read from the telephony service and persisted in the session
 * key-value store so that later calls reuse it. getDeviceId checks the store, and when the stored
 * value is empty it calls fetchDeviceId, which checks the API level and the phone-state permission
 * before calling readImei. Every failure path ends in an empty string, which is what gets stored.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zc.dc.ORIM;

import app.global.ApplicationHolder;
import app.user.session.UserSessionManager;
import com.zc.dc.StringDecoder;

public final class DeviceIdProvider {
    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
    private DeviceIdProvider() { }

    /**
     * Overwritten by every load and save; getDeviceId returns what loadCachedId reads from the
     * store, not this field directly.
     */
    private static String cachedDeviceId = "";

    /** 获取设备ID（IMEI；拿不到返回空串） */
    public String getDeviceId() {
        // An empty stored id triggers a new fetch on every call, so on devices where reading fails
        // the fetch and its warning repeat each time.
        if (loadCachedId().isEmpty()) {
            String id = fetchDeviceId(ApplicationHolder.INSTANCE.getApplication());
            saveCachedId(id == null ? "" : id);
        }
        return loadCachedId();
    }

    /** 真正去读 IMEI 的方法：需要传一个 Context（Application 的即可） */
    @Nullable
    private String fetchDeviceId(@Nullable Context context) {
        // Android 10+ 不再允许读取 IMEI（系统级限制）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This check runs before the null-context check, so on Q and later the result is empty
            // whatever the context.
            UserSessionManager.INSTANCE.getAppInfo().warnMsg(ORIM.decrypt(new byte[]{}, 111));
            return "";
        }
        if (context == null) return "";

        // Android 6.0+ 需要运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 26)) != PackageManager.PERMISSION_GRANTED) {
            UserSessionManager.INSTANCE.getAppInfo().warnMsg(ORIM.decrypt(new byte[]{}, 29));
            return "";
        }
        return readImei(context);
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    private String readImei(@Nullable Context context) {
        if (context == null) return "";
        try {
            Object svc = context.getSystemService(ORIM.decrypt(new byte[]{}, 250));
            if (svc == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, 130));
            }
            TelephonyManager tm = (TelephonyManager) svc;

            // API 26 and later use getImei, older levels use getDeviceId; if that is null or
            // empty, getMeid is tried, and it may itself return null.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return TextUtils.isEmpty(imei) ? tm.getMeid() : imei;
        } catch (Exception e) {
            UserSessionManager.INSTANCE.getAppInfo().error(e.getMessage());
        } catch (Error error) {
            UserSessionManager.INSTANCE.getAppInfo().error(error.getMessage());
        }
        return "";
    }

    // 设备ID缓存在 KV 中，同时保存一份到内存
    private String loadCachedId() {
        String id = UserSessionManager.INSTANCE.getKv().getString(StringDecoder.decode(new byte[]{}, 39), "");
        cachedDeviceId = id == null ? "" : id;
        return cachedDeviceId;
    }

    /**
     * getDeviceId turns a null fetch result into an empty string before calling this, so from that
     * path the store never receives null.
     */
    private void saveCachedId(@Nullable String id) {
        UserSessionManager.INSTANCE.getKv().putString(StringDecoder.decode(new byte[]{}, 134), id);
        cachedDeviceId = id;
    }
}
