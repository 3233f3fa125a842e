package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's TKAdLiveShopItemInfo: a live ad's shop item.
public class TKAdLiveShopItemInfo extends ResponseModel {
    public String itemId;
    public String imageUrl;
    public String title;
    public String price;
}
