package app.prefs;

import android.os.Parcelable;

import com.zc.dc.ORIM;

import java.io.Serializable;

import com.zc.dc.StringDecoder;

/**
 * Interface for key-value storage operations.
 */
public interface KeyValueStore {

    /**
     * Clear all values.
     */
    void clear();

    /**
     * Save serializable value.
     *
     * @param key   key
     * @param value value
     */
    void putSerializable(String key, Serializable value);

    /**
     * Save a boolean value for key.
     *
     * @param key   key
     * @param value value
     */
    void putBoolean(String key, boolean value);

    /**
     * Return saved boolean value.
     *
     * @param key      key
     * @param defValue default value
     * @return value
     */
    boolean getBoolean(String key, boolean defValue);

    /**
     * Save an int value for key.
     *
     * @param key   key
     * @param value value
     */
    void putInt(String key, int value);

    /**
     * Return saved int value.
     *
     * @param key      key
     * @param defValue default value
     * @return value
     */
    int getInt(String key, int defValue);

    /**
     * Save a long value for key.
     *
     * @param key   key
     * @param value value
     */
    void putLong(String key, long value);

    /**
     * Return saved long value.
     *
     * @param key      key
     * @param defValue default value
     * @return value
     */
    long getLong(String key, long defValue);

    /**
     * Save a float value for key.
     *
     * @param key   key
     * @param value value
     */
    void putFloat(String key, float value);

    /**
     * Return saved float value.
     *
     * @param key      key
     * @param defValue default value
     * @return value
     */
    float getFloat(String key, float defValue);

    /**
     * Save a double value for key.
     *
     * @param key   key
     * @param value value
     */
    void putDouble(String key, double value);

    /**
     * Return saved double value.
     *
     * @param key      key
     * @param defValue default value
     * @return value
     */
    double getDouble(String key, double defValue);

    /**
     * Save a byte array value for key.
     *
     * @param key   key
     * @param value value
     */
    void putBytes(String key, byte[] value);

    /**
     * Return saved byte array value.
     *
     * @param key      key
     * @return value
     */
    byte[] getBytes(String key);

    /**
     * Save a parcelable value for key.
     *
     * @param key   key
     * @param value value
     */
    void putParcelable(String key, Parcelable value);

    /**
     * Return saved parcelable value.
     *
     * @param key     key
     * @param creator value class
     * @return value
     */
    <T extends Parcelable> T getParcelable(String key, Class<T> creator);


    /**
     * Return saved serializable value.
     *
     * @param key     key
     * @param creator value class
     * @return value
     */
    <T extends Serializable> T getSerializable(String key, Class<T> creator);

    /**
     * Save a string value for key.
     *
     * @param key   key
     * @param value value
     */
    void putStringPair(String key, String value);

    /**
     * Return saved string value.
     *
     * @param key      key
     * @param defValue default value
     * @return value
     */
    String getString(String key, String defValue);

    default String getString(String key) { return getString(key, ""); }

    /**
     * Remove key and its value.
     *
     * @param key key
     */
    void remove(String key);

    /**
     * Helper class for preferences with default values.
     */
    final class PrefsDefaults {
        public static boolean getBooleanDefault(KeyValueStore instance, String key, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(ORIM.decrypt(new byte[]{}, 228));
            }
            if ((i & 2) != 0) {
                z = false;
            }
            return instance.getBoolean(key, z);
        }

        public static double getDoubleDefault(KeyValueStore instance, String key, double d, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(ORIM.decrypt(new byte[]{}, 165));
            }
            if ((i & 2) != 0) {
                d = 0.0d;
            }
            return instance.getDouble(key, d);
        }

        public static String getStringDefault(KeyValueStore instance, String key, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 29));
            }
            if ((i & 2) != 0) {
                str = "";
            }
            return instance.getString(key, str);
        }

        public static long getLongDefault(KeyValueStore instance, String key, long j, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(ORIM.decrypt(new byte[]{}, 180));
            }
            if ((i & 2) != 0) {
                j = 0;
            }
            return instance.getLong(key, j);
        }

        public static int getIntDefault(KeyValueStore instance, String key, int i, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(ORIM.decrypt(new byte[]{}, 64));
            }
            if ((i2 & 2) != 0) {
                i = 0;
            }
            return instance.getInt(key, i);
        }

        public static float getFloatDefault(KeyValueStore instance, String key, float f, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 35));
            }
            if ((i & 2) != 0) {
                f = 0.0f;
            }
            return instance.getFloat(key, f);
        }
    }
}
