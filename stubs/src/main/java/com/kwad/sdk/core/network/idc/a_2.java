package com.kwad.sdk.core.network.idc;

// Stand-in for the Kuaishou ad SDK's IDC manager under its short name a: as IdcManager.
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 GL() {
        return INSTANCE;
    }

    public String ea(String url) {
        return IdcManager.getInstance().resolveUrl(url);
    }
}
