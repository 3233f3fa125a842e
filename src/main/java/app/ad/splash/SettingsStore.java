/*
 * Singleton wrapper over PrefsStore that reads and writes a few app flags and a last-sync
 * timestamp under fixed keys. All keys are resolved once in the static block, two taken from
 * AppConstants and three produced by decode calls. Every getter and setter then uses the same key
 * pair, so a flag's reader and writer always refer to one stored entry. Each getter supplies its
 * own default for when nothing is stored yet.
 */
package app.ad.splash;

import com.zc.dc.ORIM;

import app.cache.kv.PrefsStore;
import app.base.core.constants.keys.AppConstants;
import com.zc.dc.StringDecoder;

public final class SettingsStore {

    /**
     * Only instance; the private constructor keeps callers from creating others, and it touches no
     * keys, so creating it before the keys are assigned is harmless.
     */
    public final static SettingsStore INSTANCE;

    private static final String firstLaunchKey;
    private static final String nightModeKey;
    private static final String lastSyncKey;
    private static final String pushEnabledKey;
    private static final String privacyAcceptedKey;

    static {
        INSTANCE = new SettingsStore();
        AppConstants constants = AppConstants.INSTANCE;
        firstLaunchKey = constants.getFirstLaunchKey();
        nightModeKey = constants.getNightModeKey();
        // Key shared by getLastSyncTime and setLastSyncTime, resolved once at class load.
        lastSyncKey = StringDecoder.decode(new byte[]{} , 79);
        pushEnabledKey = StringDecoder.decode(new byte[]{} , 161);
        privacyAcceptedKey = ORIM.decrypt(new byte[]{} , 129);
    }



    public final boolean isPushEnabled() {
        return PrefsStore.INSTANCE.getBoolean(pushEnabledKey, false);
    }

    private SettingsStore() {
    }

    public final boolean isPrivacyAccepted() {
        // Defaults to true, unlike the other flags, so a device with no stored value counts as
        // accepted.
        return PrefsStore.INSTANCE.getBoolean(privacyAcceptedKey, true);
    }

    public final void setPrivacyAccepted(boolean accepted) {
        PrefsStore.INSTANCE.putBoolean(privacyAcceptedKey, accepted);
    }

    public final void setPushEnabled(boolean enabled) {
        PrefsStore.INSTANCE.putBoolean(pushEnabledKey, enabled);
    }

    public final boolean isNightMode() {
        return PrefsStore.INSTANCE.getBoolean(nightModeKey, false);
    }

    public final void setNightMode(boolean nightMode) {
        PrefsStore.INSTANCE.putBoolean(nightModeKey, nightMode);
    }

    public final long getLastSyncTime() {
        // -1 stands for "never stored", which callers can tell apart from any real millisecond
        // timestamp.
        return PrefsStore.INSTANCE.getLong(lastSyncKey, -1L);
    }

    public final void setLastSyncTime(long timestamp) {
        PrefsStore.INSTANCE.putLong(lastSyncKey, timestamp);
    }
}
