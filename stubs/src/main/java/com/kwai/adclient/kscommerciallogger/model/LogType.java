package com.kwai.adclient.kscommerciallogger.model;

// Stand-in for the Kuaishou commercial logger's log type of a record.
public enum LogType {
    GENERAL
}
