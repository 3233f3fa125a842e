// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): the price and bidding notices its ads share. A plain ad has
// no price (""), so bids of the callers lose and plain loads go on.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

class PlainAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    String notice = "";

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> params, Object callback) {
        notice = "win " + params;
    }

    public void biddingFail(LinkedHashMap<String, Object> params, Object callback) {
        notice = "loss " + params;
    }
}
