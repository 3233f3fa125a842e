package com.kwad.sdk.crash;

// Stand-in for the Kuaishou ad SDK's crash config: the keywords that mark a crash as the SDK's (included)
// or not (excluded). The host sets them when it starts crash collection; none by default.
public final class CrashConfig {
    private static final CrashConfig INSTANCE = new CrashConfig();
    private volatile String[] includeKeywords = new String[0];
    private volatile String[] excludeKeywords = new String[0];

    public static CrashConfig getInstance() {
        return INSTANCE;
    }

    public void setKeywords(String[] include, String[] exclude) {
        includeKeywords = include == null ? new String[0] : include;
        excludeKeywords = exclude == null ? new String[0] : exclude;
    }

    public String[] getIncludeKeywords() {
        return includeKeywords;
    }

    public String[] getExcludeKeywords() {
        return excludeKeywords;
    }
}
