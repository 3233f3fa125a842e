package com.kwai.adclient.kscommerciallogger.model;

// Stand-in for the Kuaishou commercial logger's business type of a log record.
public enum BusinessType {
    OTHER, AD_INTERSTITIAL
}
