/*
 * Declares string and boolean key-value reads, each taking a fallback value, along with matching
 * writes. The nested helper calls getString on a given store after it adjusts the fallback
 * according to a bit mask.
 */
package app.prefs.store;

import com.zc.dc.StringDecoder;

public interface PreferenceStore {
    String getString(String key, String defaultValue);

    void putString(String key, String value);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    public final static class PreferenceStoreDefaults {
        // Uses "" for the value when bit 2 of mask is set; a non-null token is rejected.
        public static String getString(PreferenceStore store, String key, String value, int mask, Object token) {
            if (token != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[0], 231));
            }
            // For example, mask 3 gives 3 & 2 = 2, so "" replaces value; mask 1 gives 0, so the
            // caller's value is passed through unchanged.
            if ((mask & 2) != 0) {
                value = "";
            }
            return store.getString(key, value);
        }
    }
}
