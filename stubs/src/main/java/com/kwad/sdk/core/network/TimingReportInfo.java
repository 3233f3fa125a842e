package com.kwad.sdk.core.network;

// Stand-in for the Kuaishou ad SDK's request timing report: the request report with its times (ms).
public class TimingReportInfo extends ReportInfo {
    public long startTime = -1;
    public long firstCost = -1;
    public long beginCost = -1;
    public long firstToBeginCost = -1;
    public long midCost = -1;
    public long midToEndCost = -1;
    public long afterEndCost = -1;
    public long totalCost = -1;
    public long duration;
    public int status;
    public int result;
    public int cancelled;
    public String cdn;
    public String ipFrom;
    public int recommendAvgLatency;
    public int backupAvgLatency;
    public int otherBestLatency;
    public long dnsStart;
    public long dnsCost;
    public int dnsType;
    public long connectStart;
    public long connectCost;
    public long tlsStart;
    public long tlsCost;
    public long requestStart;
    public long requestCost;
    public long waitingStart;
    public long waitingCost;
    public long responseStart;
    public long responseCost;
    public long requestSize;
    public long responseSize;
    public long callEndTime;
    public int connectionReused;
    public String protocol;
    public int retryCount;
    public long queueCost;
    public String remoteIp;
    public int proxyUsed;
    public int networkType;
    public int signalStrength;
    public int requestCount;
}
