package com.kwai.adclient.kscommerciallogger.model;

// Stand-in for the Kuaishou commercial logger's log types under their short name a: bbG is the general type.
public final class a {
    public static final LogType bbG = LogType.GENERAL;

    private a() {
    }
}
