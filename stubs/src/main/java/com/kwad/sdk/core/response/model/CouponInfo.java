/*
 * Every field is a string, even the value, discount and fetch times.
 */
package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's CouponInfo: a coupon of a product ad, in the words it is shown with.
public class CouponInfo extends ResponseModel {
    public String displayName;
    public String displayTitle;
    public String displayValue;
    public String displayBase;
    public String displayType;
    public String displayActionWords;
    public String displayDiscount;
    public String startFetchTime;
    public String endFetchTime;
}
