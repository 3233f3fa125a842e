package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's HttpDnsInfo: the address lists of an HTTP DNS answer, each IP with its weight.
public class HttpDnsInfo extends ResponseModel {
    public List<IpInfo> backUpList = new ArrayList<>();
    public List<IpInfo> otherList = new ArrayList<>();
    public List<IpInfo> recommendList = new ArrayList<>();

    public static class IpInfo extends ResponseModel {
        public String ip;
        public int weight;
    }
}
