package com.kwad.sdk.core.network.idc;

// Stand-in for the Kuaishou ad SDK's IDC manager under its second name (IdcManager is the one there is).
public interface IDCManager {
    String resolveUrl(String url);

    static IDCManager getInstance() {
        return IdcManager.getInstance();
    }
}
