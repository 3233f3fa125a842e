/*
 * Singleton over PrefsStore: isEnabled reports whether AppSdk.instance is initialized, and the
 * timestamp getter and setter store a long, which reads back as 0L when absent.
 */
package app.databinding.layouts;

import app.cache.kv.PrefsStore;
import com.zc.dc.StringDecoder;

import com.zc.dc.ORIM;

public final class AppPreferences {

    public static final AppPreferences instance = new AppPreferences();

    public final boolean isEnabled() {
        return AppSdk.instance.isInitialized();
    }

    public final long getTimestamp() {
        return PrefsStore.INSTANCE.getLong(StringDecoder.decrypt(new byte[]{}, 243), 0L);
    }

    public final void setTimestamp(long timestamp) {
        PrefsStore.INSTANCE.putLong(ORIM.decrypt(new byte[]{}, 214), timestamp);
    }

    private AppPreferences() {
    }
}
