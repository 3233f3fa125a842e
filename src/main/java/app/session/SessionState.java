/*
 * Keeps process-wide session data in static volatile fields: a state code, tokens, identity,
 * connection settings and a retry count. Static accessors read and write these fields. Every
 * String setter ignores null, so that field keeps its previous value, while setRetryCount stores
 * any int as given. Volatile makes each single write visible to other threads, but a get followed
 * by a set is not atomic.
 */
package app.session;

public final class SessionState {
    /**
     * Starts at -1, distinct from the 4 that resetState writes; the public field can also be
     * assigned directly, bypassing the accessors.
     */
    public static volatile byte state = -1;
    /**
     * String fields start as empty strings, so getters return an empty string rather than null
     * before any set.
     */
    public static volatile String sessionToken = "";
    public static volatile String deviceId = "";
    public static volatile String userName = "";
    public static volatile String serverUrl = "";
    public static volatile String apiKey = "";
    public static volatile int retryCount = 0;
    public static volatile String region = "";
    public static volatile String locale = "";
    public static volatile String authToken = "";
    public static volatile String refreshToken = "";
    public static volatile String email = "";
    public static volatile String password = "";

    public static byte getState() {
        return state;
    }

    public static void resetState() {
        // Writes the fixed code 4 whatever the current state is; it leaves tokens and every other
        // field untouched.
        state = 4;
    }

    public static String getSessionToken() {
        return sessionToken;
    }

    public static void setSessionToken(String value) {
        // A null argument is dropped and the old token kept; the same guard repeats in each String
        // setter below.
        if (value != null) {
            sessionToken = value;
        }
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String value) {
        if (value != null) {
            deviceId = value;
        }
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String value) {
        if (value != null) {
            userName = value;
        }
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static void setServerUrl(String value) {
        if (value != null) {
            serverUrl = value;
        }
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static void setApiKey(String value) {
        if (value != null) {
            apiKey = value;
        }
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static void setRetryCount(int value) {
        // Unlike the String setters there is no guard, so zero or a negative count is stored
        // unchanged.
        retryCount = value;
    }

    public static String getRegion() {
        return region;
    }

    public static void setRegion(String value) {
        if (value != null) {
            region = value;
        }
    }

    public static String getLocale() {
        return locale;
    }

    public static void setLocale(String value) {
        if (value != null) {
            locale = value;
        }
    }

    public static String getAuthToken() {
        return authToken;
    }

    public static void setAuthToken(String value) {
        if (value != null) {
            authToken = value;
        }
    }

    public static String getRefreshToken() {
        return refreshToken;
    }

    public static void setRefreshToken(String value) {
        if (value != null) {
            refreshToken = value;
        }
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String value) {
        if (value != null) {
            email = value;
        }
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String value) {
        if (value != null) {
            password = value;
        }
    }


    public static void ignoreValue(String v) {}
    public static void ignoreLabel(String v) {}
    public static void ignoreName(String v) {}
    public static void ignoreTag(String v) {}
    public static void ignoreKey(String v) {}
    public static void ignoreMessage(String v) {}
    public static void ignoreTimestamp(long v) {}
}
