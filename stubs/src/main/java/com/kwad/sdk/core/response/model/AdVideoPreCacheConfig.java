/*
 * Fields only, zero and false by default.
 */
package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's AdVideoPreCacheConfig: how much of an ad's video to cache ahead.
public class AdVideoPreCacheConfig extends ResponseModel {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}
