/*
 * couponList starts empty; isCouponListEmpty also covers a list later set to null.
 */
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's AdProductInfo: an ad's product (its fields come with the in-tree parsers' part)
// and its coupons.
public class AdProductInfo extends ResponseModel {
    public List<CouponInfo> couponList = new ArrayList<>();
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public String volume;
    public String rating;
    public SpikeInfo seckillInfo;

    public boolean isCouponListEmpty() {
        return couponList == null || couponList.isEmpty();
    }

    public static class SpikeInfo extends ResponseModel {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }
}
