package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's HttpDnsInfo (not served by any registry): called members only.
// (the address lists of an HTTP DNS answer, each IP with its weight)
public class HttpDnsInfo extends ResponseModel {
    public java.util.List<IpInfo> backUpList = new java.util.ArrayList<>();
    public java.util.List<IpInfo> otherList = new java.util.ArrayList<>();
    public java.util.List<IpInfo> recommendList = new java.util.ArrayList<>();
    public static class IpInfo extends ResponseModel {
        public String ip;
        public int weight;
    }

}
