package com.kwai.adclient.kscommerciallogger.model;

// Stand-in for the Kuaishou commercial logger's BusinessSubType: the sub-business types under a second name.
public final class BusinessSubType {
    public static final SubBusinessType DEFAULT = SubBusinessType.OTHER;

    private BusinessSubType() {
    }
}
