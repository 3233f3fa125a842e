/*
 * Reads device facts from Android and keeps the shell's own values in one private
 * SharedPreferences file. Every call resolves the Context through ActivityHolder afresh, so
 * nothing here works before that holder has a context. Stored strings read as an empty string when
 * absent and are written with null turned into an empty string, so the stored() helpers never
 * return null. Writes use apply, so the in-memory store sees them at once while the disk write
 * happens later.
 */
package com.app.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.Map;

import app.ads.sdk.ActivityHolder;
import app.cache3.AesCipher;
import app.databinding.layouts.AppSdk;
import app.network.Connectivity;

/**
 * The game shell's bridge to the device and to its own settings: device identifiers and state read from Android,
 * and the values the shell keeps (the admin panel's inputs, switches and mode, ids, channels, a JSON map) in its
 * SharedPreferences store.
 */
public final class DeviceInfo {
    /**
     * Name of the file every stored value lives in; renaming it leaves all values saved earlier
     * unread.
     */
    private static final String PREFS = "device_info";
    /**
     * Key under which the whole JSON map is kept as one string.
     */
    private static final String KEY_JSON = "json_values";

    private DeviceInfo() {
    }

    /**
     * Not cached: each call asks ActivityHolder, and a null context there makes every caller below
     * throw NullPointerException.
     */
    private static Context context() {
        return ActivityHolder.getInstance().getContext();
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A key that was written with another type, such as an int, makes getString throw
     * ClassCastException.
     */
    private static String stored(String key) {
        return prefs().getString(key, "");
    }

    private static void store(String key, String value) {
        // Null is stored as an empty string, so a later read can't tell null from empty.
        prefs().edit().putString(key, value == null ? "" : value).apply();
    }

    // ---- identifiers ----
    @SuppressLint("HardwareIds")
    public static String getAndroidIdCompat() {
        // Settings.Secure may give null, which is mapped to an empty string so callers need not
        // check.
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getPrimaryIdentifier() {
        return getAndroidIdCompat();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("HardwareIds")
    public static String getDeviceSerial() {
        return Build.SERIAL == null ? "" : Build.SERIAL;
    }

    /** MD5 (hex) of the Android id. */
    public static String getHashedId() {
        // The 16 digest bytes become 32 lowercase hex characters through bytesToHex; an empty
        // Android id still yields a 32-character hash, and a missing MD5 provider gives an empty
        // string.
        try {
            return bytesToHex(MessageDigest.getInstance("MD5").digest(getAndroidIdCompat().getBytes()));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId() {
        // The SDK's id wins; a null or empty one falls back to the Android id.
        String id = AppSdk.getDeviceId();
        return TextUtils.isEmpty(id) ? getAndroidIdCompat() : id;
    }

    public static String getStoredUserId() {
        return stored("user_id");
    }

    public static String getUserId() {
        return getStoredUserId();
    }

    /** 1 when the shell runs in debug mode. */
    public static int getStoredStatus() {
        // Read with getInt, so the key must have been written as an int; 0 when absent.
        return prefs().getInt("status", 0);
    }

    public static String getStoredValueTen() {
        return stored("value_ten");
    }

    public static String getCachedPhoneState() {
        return stored("phone_state");
    }

    /** The package key (channel) the shell was published under. */
    public static String getCachedPackageKey() {
        String key = stored("package_key");
        // A stored key wins; with none stored the channel from AppSdk is returned, and nothing is
        // written back.
        return TextUtils.isEmpty(key) ? getChannel() : key;
    }

    public static String getChannel() {
        return AppSdk.getChannelName();
    }

    public static String getSubChannel() {
        return stored("sub_channel");
    }

    public static String getBuyChannel() {
        return stored("buy_channel");
    }

    public static String getAppVersion() {
        try {
            // Flags 0 asks for no extra package details; any lookup failure, a missing package
            // included, yields an empty string.
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPlatformType() {
        return "android";
    }

    /** 0 when the device is judged unsafe for ads; no check finds such a device here. */
    public static int checkDeviceRisk() {
        return 1;
    }

    public static int getNumericConfig() {
        // Read as an int, 0 when absent; nothing in this class writes this key.
        return prefs().getInt("numeric_config", 0);
    }

    public static String getDefaultLanguage() {
        // Both locale getters give an empty string when the default locale has no language or
        // country.
        return Locale.getDefault().getLanguage();
    }

    public static String getDefaultCountry() {
        return Locale.getDefault().getCountry();
    }

    // ---- device state ----
    public static String getWifiSsid() {
        return Connectivity.INSTANCE.getWifiSsid(context());
    }

    public static int getMusicVolume() {
        AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        // The value is the music stream's volume index on the device's own scale, not a
        // percentage; 0 when the audio service is missing.
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private static Intent batteryIntent() {
        // Registering a null receiver for this sticky broadcast returns its last intent without
        // subscribing, so nothing has to be unregistered; null if none has been sent yet.
        return context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static int getBatteryStatus() {
        Intent battery = batteryIntent();
        // Gives one of BatteryManager's BATTERY_STATUS constants, UNKNOWN when there is no intent
        // or no status extra.
        return battery == null ? BatteryManager.BATTERY_STATUS_UNKNOWN
                : battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    /** Battery temperature in tenths of a degree Celsius. */
    public static int getBatteryTemperature() {
        Intent battery = batteryIntent();
        // Example: a reported 312 means 31.2 °C; 0 when no battery intent exists.
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
    }

    // ---- values ----
    /** Decrypts an AES/Base64 value with the key; with no key the value is returned as it is. */
    public static String decryptValue(String value, String key) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(key)) {
            // A null value comes back as an empty string.
            return value == null ? "" : value;
        }
        // The key is passed to AesCipher twice, in both of its last two parameters.
        return AesCipher.INSTANCE.decryptString(value, key, key);
    }

    public static String getMapValue(Map<String, ?> map, String key) {
        Object value = map == null ? null : map.get(key);
        // Null map, missing key and null value all give an empty string; anything else goes
        // through String.valueOf, so 5 becomes "5".
        return value == null ? "" : String.valueOf(value);
    }

    /** Keeps a value in the shell's JSON map. */
    public static void putJsonValue(String key, String value) {
        try {
            // Whole-map read, change and write: stored text that isn't valid JSON makes the
            // constructor throw, the value is not saved and only a stack trace is printed. A null
            // value removes the key, since JSONObject.put with null drops the mapping.
            JSONObject json = new JSONObject(TextUtils.isEmpty(stored(KEY_JSON)) ? "{}" : stored(KEY_JSON));
            json.put(key, value);
            store(KEY_JSON, json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A value of the shell's JSON map, or the default when it has none. */
    public static String getValueOrDefault(String key, String defaultValue) {
        try {
            JSONObject json = new JSONObject(TextUtils.isEmpty(stored(KEY_JSON)) ? "{}" : stored(KEY_JSON));
            // getString turns non-string values into text, so a stored number comes back in its
            // string form; unparsable stored text yields the default.
            return json.has(key) ? json.getString(key) : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static byte[] hexToBytes(String hex) {
        // Null or odd length yields an empty array; a pair that isn't hex makes parseInt throw
        // NumberFormatException, which is not caught.
        if (hex == null || hex.length() % 2 != 0) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Example: "0aff" gives two bytes, "0a" as 10 and "ff" as 255, which the cast turns
            // into -1.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                // The formatter treats a Byte as 8 bits, so (byte) -1 prints as "ff", not
                // "ffffffff"; Locale.ROOT keeps the digits ASCII. A null array gives an empty
                // string.
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
        }
        return sb.toString();
    }

    // ---- admin panel (DateLockActivity) ----
    public static int getMode() {
        // Stored as an int, 0 until set.
        return prefs().getInt("mode", 0);
    }

    public static void setMode(int mode) {
        prefs().edit().putInt("mode", mode).apply();
    }

    /**
     * Each getter and setter below reads or writes one fixed string key, with the same
     * empty-string rules as stored and store.
     */
    public static String getInputOneValue() { return stored("input_1"); }
    public static void setInputOneValue(String value) { store("input_1", value); }
    public static String getInputTwoValue() { return stored("input_2"); }
    public static void setInputTwoValue(String value) { store("input_2", value); }
    public static String getInputThreeValue() { return stored("input_3"); }
    public static void setInputThreeValue(String value) { store("input_3", value); }
    public static String getInputFourValue() { return stored("input_4"); }
    public static void setInputFourValue(String value) { store("input_4", value); }
    public static String getInputFiveValue() { return stored("input_5"); }
    public static void setInputFiveValue(String value) { store("input_5", value); }
    public static String getSpinnerFourValue() { return stored("spinner_4"); }
    public static void setSpinnerFourValue(String value) { store("spinner_4", value); }
    public static String getSpinnerSevenValue() { return stored("spinner_7"); }
    public static void setSpinnerSevenValue(String value) { store("spinner_7", value); }
    public static String getSpinnerTenValue() { return stored("spinner_10"); }
    public static void setSpinnerTenValue(String value) { store("spinner_10", value); }
    public static String getSpinnerElevenValue() { return stored("spinner_11"); }
    public static void setSpinnerElevenValue(String value) { store("spinner_11", value); }
    public static String getSpinnerTwelveValue() { return stored("spinner_12"); }
    public static void setSpinnerTwelveValue(String value) { store("spinner_12", value); }

    /** Device lines the admin panel shows. */
    public static String getHeaderText() { return Build.MANUFACTURER; }
    public static String getSubtitleText() { return Build.MODEL; }
    /**
     * Example: release 13 on API 33 reads "13 (33)".
     */
    public static String getStatusText() { return Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"; }
    public static String getDetailText() { return getAndroidIdCompat(); }
    public static String getSummaryText() { return getDeviceSerial(); }
    public static String getNoteText() { return getChannel(); }
    public static String getExtraText() { return getBuyChannel(); }
    public static String getFooterText() { return context().getPackageName(); }
    public static String getPrefixText() { return getDefaultLanguage(); }
    public static String getSuffixText() { return getDefaultCountry(); }
}
