package com.kwai.adclient.kscommerciallogger.model;

// Stand-in for the Kuaishou commercial logger's sub-business type of a log record.
public enum SubBusinessType {
    OTHER
}
