/*
 * Wraps a JSON string without parsing it; null becomes an empty string, so getRawJson never
 * returns null.
 */
package app.ads.config;

/** The ad SDK's group configuration, kept as the JSON it came in. */
public final class GroupConfig {
    private final String rawJson;

    public GroupConfig(String rawJson) {
        this.rawJson = rawJson == null ? "" : rawJson;
    }

    public String getRawJson() {
        return rawJson;
    }
}
