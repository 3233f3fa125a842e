// Stand-in for Tencent GDT (an ad SDK, not rebuilt): the base of its ads: the loaded ad's extra info, price and
// win/loss notices. It serves a plain ad with no price (-1), so bids of the callers lose and plain loads go on.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LiteAbstractAD {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Map<String, Object> extraInfo = new HashMap<>();
    private String notice = "";

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public int getECPM() {
        return -1;
    }

    public String getApkInfoUrl() {
        return "";
    }

    /**
     * Win and loss notices only set the text that getLastNotice reads, while GDT reports them to
     * its bidding server.
     */
    public void sendWinNotification(int price) {
        notice = "win " + price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        notice = "loss " + price + " " + reason + " " + winner;
    }

    public String getLastNotice() {
        return notice;
    }
}
