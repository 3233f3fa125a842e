package com.kwad.sdk.core.network.report;

// Stand-in for the Kuaishou ad SDK's request reporter: the times and results of one request, then report().
public interface Reporter {
    Reporter start();
    Reporter markMidTimer();
    Reporter calcMidTimer();
    Reporter calcTotalTimer();
    Reporter calcFirstCost();
    Reporter markEndTimer();
    Reporter calcEndTimer();
    Reporter setDurationValue(long duration);
    Reporter setHttpStatus(int httpStatus);
    Reporter setStatusOk(int httpStatus);
    Reporter setResultCode(int status);
    Reporter setCancelled(int cancelled);
    Reporter setUrlValue(String url);
    Reporter setHostValue(String host);
    Reporter setErrorValue(String value);
    Reporter setIpValue(String value);
    Reporter setCdnInfo(String cdn);
    void report();
}
