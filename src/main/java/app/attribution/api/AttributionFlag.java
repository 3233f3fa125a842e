/*
 * Keeps a process-wide attribution switch, read once from the session key-value store, and records
 * in that store that a prompt has happened.
 */
package app.attribution.api;

import app.user.session.UserSessionManager;
import com.zc.dc.StringDecoder;

/**
 * 归因开关（需先初始化 UserSessionManager）
 */
public final class AttributionFlag {
    public static final AttributionFlag INSTANCE = new AttributionFlag();

    private static final int CODE_BAD_REQUEST = 400;
    private static final int CODE_FORBIDDEN = 403;
    private static final int CODE_NOT_FOUND = 404;
    private static final int CODE_SERVER_ERROR = 500;

    /**
     * Read once when the class loads, so later changes to the stored value are not seen until the
     * process restarts.
     */
    private static boolean enabled = UserSessionManager.INSTANCE
            .getKv()
            .getBoolean(StringDecoder.decode(new byte[]{}, 196), false);

    private AttributionFlag() { }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Changes only the in-memory flag; the stored value is left unchanged.
     */
    public void setEnabled(boolean value) {
        enabled = value;
    }



    /**
     * Writes a true flag under a separate key in the session key-value store.
     */
    public void markPrompted(int errCode) {
            UserSessionManager.INSTANCE.getKv().putBoolean(StringDecoder.decode(new byte[]{}, 254), true);
    }
}
