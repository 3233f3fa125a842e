package com.kwad.sdk;

// Stand-in for the Kuaishou ad SDK's ApiUrls: where the SDK's requests and reports go. The SDK's servers
// are not rebuilt: the host is a setting, unset (so nothing is sent) until setHost points it at a server.
public final class ApiUrls {
    private static volatile String host = "";

    public static void setHost(String value) {
        host = value == null ? "" : value;
    }

    public static String getHost() {
        return host;
    }

    public static String getMobileIdUrl() {
        return host.isEmpty() ? "" : host + "/mobileid";
    }

    public static String getCommercialLogUrl() {
        return host.isEmpty() ? "" : host + "/commercial/log";
    }

    public static String getAdLogUrl() {
        return host.isEmpty() ? "" : host + "/adlog";
    }
}
