package com.kwad.sdk.core.network.idc;

// Stand-in for the Kuaishou ad SDK's IDC manager: picks the data center a URL goes to. The app has no other
// data center, so a URL stays as it is.
public final class IdcManager implements IDCManager {
    private static final IdcManager INSTANCE = new IdcManager();

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    @Override
    public String resolveUrl(String url) {
        return url == null ? "" : url;
    }
}
