/*
 * Holds a network's start token; getToken and getAppId both return that same string, unchanged.
 */
package ad.manager;

/** What an ad network needs to start: its app token (the app id the config names for it). */
public class AdParams {
    private final String token;

    public AdParams(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getAppId() {
        return token;
    }
}
