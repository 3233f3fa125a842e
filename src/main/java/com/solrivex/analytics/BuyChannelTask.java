/*
 * A Runnable that asks a server for a buy channel. The URL is a base value from
 * DeviceInfo.decryptValue with the StringCodec-encoded token appended. The Android ID, device
 * serial and channel go into the request headers. The GET is sent asynchronously, and its response
 * is handled by BuyChannelCallback, which holds this task.
 */
package com.solrivex.analytics;

import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.util.HashMap;

import com.zc.dc.O0000;
import app.sdk.core.base.util.AppLog;
import app.asset.loader.StringCodec;
import app.net.http.HttpClientManager;

public class BuyChannelTask implements Runnable {
    public final SolarAnalyticsPlugin plugin;
    public final String token;
    public final String channel;

    public BuyChannelTask(SolarAnalyticsPlugin plugin, String token, String channel) {
        this.plugin = plugin;
        this.token = token;
        this.channel = channel;
    }

    @Override
    public void run() {
        String baseUrl = DeviceInfo.decryptValue(O0000.O0000(new byte[]{}, 223), ORIM.O0000(new byte[]{}, 217));
        // The callback gets this same url, but uses it only for logging.
        String url = baseUrl + StringCodec.encodeFromString(token);
        HashMap headers = new HashMap<>();
        headers.put(ORIM.O0000(new byte[]{}, 239), DeviceInfo.getAndroidIdCompat());
        headers.put(O0000.O0000(new byte[]{}, 48), DeviceInfo.getDeviceSerial());
        headers.put(O0000.O0000(new byte[]{}, 146), channel);
        AppLog.i(O0000.O0000(new byte[]{}, 77), ORIM.O0000(new byte[]{}, 83) + headers);
        // Returns without waiting; BuyChannelCallback later reads plugin and channel from this
        // task to store the result.
        HttpClientManager.getInstance().getAsyncWithHeaders(url, null, headers,new BuyChannelCallback(this, url), O0000.O0000(new byte[]{}, 80));
    }


}
