package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's AdProductInfo: an ad's product (its fields come with the in-tree parsers' part)
// and its coupons.
public class AdProductInfo extends ResponseModel {
    public List<CouponInfo> couponList = new ArrayList<>();

    public boolean isCouponListEmpty() {
        return couponList == null || couponList.isEmpty();
    }
}
