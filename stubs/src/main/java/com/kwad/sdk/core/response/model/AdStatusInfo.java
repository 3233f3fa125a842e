/*
 * Fields only, all starting at zero or false.
 */
package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's AdStatusInfo: how an ad was loaded and how far its download got.
public class AdStatusInfo extends ResponseModel {
    public long downloadFinishTime;
    public long downloadSize;
    public int downloadStatus;
    public int downloadType;
    public long loadDataTime;
    public boolean loadFromCache;
}
