/*
 * Holds the outcome of probing one IP: average latency, a success flag, the probe count and a
 * weight. Results order by latency, so a list of them can be sorted fastest first.
 */
package com.kwad.sdk.ip.direct;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class IpProbeResult implements Comparable {
    private String ip;
    /**
     * -1 marks a result whose latency was never set, as when probe returns early.
     */
    private float latency = -1;
    private int weight;
    private int maxProbeMs;
    private int probeCount;
    private boolean success;
    private StringBuffer log;

    public IpProbeResult(String ip) {
        this.ip = ip;
        this.maxProbeMs = 20;
        // Number of parallel connects probe runs for this IP.
        this.probeCount = 3;
        this.log = new StringBuffer();
    }

    public final String getIp() {
        return ip;
    }

    public final float getLatency() {
        return latency;
    }

    public final void setLatency(float latency) {
        this.latency = latency;
    }

    public final int getProbeCount() {
        return probeCount;
    }

    public final int getWeight() {
        return weight;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final boolean isSuccess() {
        return success;
    }

    /**
     * The float difference is cast to int, truncating toward zero: 10.7 vs 10.2 gives 0 (treated
     * as equal), 12.0 vs 10.5 gives 1. Unset results at -1 sort before measured ones.
     */
    private int compareLatency(IpProbeResult result) {
        return (int) (this.latency - result.latency);
    }

    @Override
    public final String toString() {
        return new StringBuilder(ORIM.decode(new byte[]{}, 232)).append(ip).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 99)).append(probeCount)
                .append(StringDecoder.decode(new byte[]{}, 143)).append(maxProbeMs)
                .append(ORIM.decode(new byte[]{}, 58)).append(latency)
                .append(ORIM.decode(new byte[]{}, 42))
                .append(ORIM.decode(new byte[]{}, 134)).append(success)
                .append('}').toString();
    }

    @Override
    public final int compareTo(Object object) {
        // Throws ClassCastException if given anything other than an IpProbeResult.
        return compareLatency((IpProbeResult) object);
    }

}
