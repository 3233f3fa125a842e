/*
 * Static wrapper around a single MMKV instance whose ID is decoded when the class loads and which
 * is opened with mode 2, MMKV's multi-process mode. init must run first: it initializes MMKV if
 * needed, migrates older data once per process, and starts UsageTracker. Every getter and setter
 * reopens the store through getStore and delegates to it with the same key and default. The
 * numbered variants such as getInt4 and putString2 forward unchanged to the base methods.
 */
package app.asset.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class KvStore {
    private static boolean initialized;
    /**
     * Computed at class load, so every accessor uses the same store ID.
     */
    private static final String storeName = new String(xorDecode(new byte[]{}, 29));

    private KvStore() {
    }

    /**
     * 首次运行时从默认 MMKV 或 SharedPreferences 迁移旧数据
     */
    private static void migrate(Context context) {
        // Migration proceeds only when a counter key reads 0 and a completion flag is still false.
        if (getInt(StringDecoder.decrypt(new byte[]{}, 165), 0) == 0 && !getBoolean(ORIM.decrypt(new byte[]{}, 8), false)) {
            // If the default MMKV holds 0 under the checked key, a single int is copied from it;
            // otherwise every entry of a named private SharedPreferences file is imported into
            // this store.
            if (MMKV.defaultMMKV().getInt(StringDecoder.decrypt(new byte[]{}, 163), 0) == 0) {
                int anInt = MMKV.defaultMMKV().getInt(ORIM.decrypt(new byte[]{}, 91), 0);
                putInt(StringDecoder.decrypt(new byte[]{}, 247), anInt);
            } else {
                getStore().importFromSharedPreferences(context.getSharedPreferences(ORIM.decrypt(new byte[]{}, 216), Context.MODE_PRIVATE));
            }
            // Sets the completion flag so later runs skip migration.
            putBoolean(StringDecoder.decrypt(new byte[]{}, 145), true);
        }
    }

    public static void putString(String str, String str2) {
        getStore().putString(str, str2);
    }

    public static void remove(String str) {
        getStore().remove(str);
    }

    public static void putFloat(String str, float f) {
        getStore().putFloat(str, f);
    }

    public static void clear() {
        getStore().clearAll();
    }

    public static float getFloat(String str, float f) {
        return getStore().getFloat(str, f);
    }

    public static boolean getBoolean(String str, boolean z) {
        return getStore().getBoolean(str, z);
    }

    public static void init(Context context) {
        // The static flag limits MMKV setup and migration to the first call, while UsageTracker's
        // init runs on every call.
        if (!initialized) {
            if (TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            migrate(context);
        }
        UsageTracker.getInstance().init();
        initialized = true;
    }

    public static void putLong(String str, long j) {
        getStore().putLong(str, j);
    }

    public static void putBoolean(String str, boolean z) {
        getStore().putBoolean(str, z);
    }

    public static void putInt(String str, int i) {
        getStore().putInt(str, i);
    }

    public static int getInt4(String str, int i) {
        return getInt(str, i);
    }

    public static void putInt3(String str, int i) {
        putInt(str, i);
    }

    public static void putLong3(String str, long j) {
        putLong(str, j);
    }

    public static void putBoolean3(String str, boolean z) {
        putBoolean(str, z);
    }

    public static void putString2(String str, String str2) {
        putString(str, str2);
    }

    public static String getString7(String str, String str2) {
        return getString(str, str2);
    }

    public static int getInt(String str, int i) {
        return getStore().getInt(str, i);
    }

    public static MMKV getStore() {
        // Requires MMKV to be initialized, which init does, before any accessor is used.
        return MMKV.mmkvWithID(storeName, 2);
    }

    public static String getString(String str, String str2) {
        return getStore().getString(str, str2);
    }

    public static long getLong(String str, long j) {
        return getStore().getLong(str, j);
    }

    /**
     * 逐字节与前一字节异或还原，首字节与 num 异或
     */
    private static byte[] xorDecode(byte[] bArr, Integer num) {
        // Walks from the last index down to 1, so each byte is XORed with the still unmodified
        // byte before it, and then the first byte is XORed with the low byte of num; the array is
        // changed in place. Example: {0x05, 0x03} with num 1 becomes {0x04, 0x06}.
        for (int length = bArr.length - 1; length > 0; length--) {
            bArr[length] = (byte) (bArr[length] ^ bArr[length - 1]);
        }
        bArr[0] = (byte) (num.byteValue() ^ bArr[0]);
        return bArr;
    }

    public static boolean contains(String str) {
        return getStore().contains(str);
    }
}
