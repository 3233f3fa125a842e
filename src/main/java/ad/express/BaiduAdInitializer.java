/*
 * Sets up the Baidu mobile ads SDK once per process. init builds a BDAdConfig from the app id and
 * the application held by OverlayAdManager, then starts it. It then registers a token callback:
 * each time that callback fires, a second config with the same app id plus the token is built and
 * started one second later. Both configs report success or failure only through logging listeners,
 * and the SDK's device-ID, location, storage and app-list permission flags are switched on
 * afterwards.
 */
package ad.express;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.sdk.bridge.AdLogConfig;
import com.zc.dc.ORIM;

import ad.manager.OverlayAdManager;
import app.asset.loader.AppLog2;
import app.asset.loader.HandlerUtils;
import app.sdk.core.SocialManager;
import app.sdk.core.TokenCallback;
import com.zc.dc.StringDecoder;

public class BaiduAdInitializer {
    /**
     * Set true on the first call with a non-null id and never reset in this class, so later calls
     * only log.
     */
    public static boolean initialized;

    public static void init(String appId) {
        // Logged before the guard, so ignored repeat calls still leave a log line.
        AppLog2.debugTagged(AdLogConfig.TAG, ORIM.decrypt(new byte[]{}, 2) +appId);
        // A null appId leaves the flag false, so a later call with a real id can still initialize.
        if (initialized == false && appId != null) {
            // Set before any SDK call, so if building or starting the config throws, no later call
            // retries.
            initialized = true;
            // Dialog type 0 and animation style 1 are passed through as raw SDK values; the
            // listener only logs the outcome.
            BDAdConfig config = (new BDAdConfig.Builder()).setAppsid(appId).putExtraParam(StringDecoder.decode(new byte[]{}, 205), ORIM.decrypt(new byte[]{}, 153)).putExtraParam(StringDecoder.decode(new byte[]{}, 78), ORIM.decrypt(new byte[]{}, 21)).setDialogParams((new BDDialogParams.Builder()).setDlDialogType(0).setDlDialogAnimStyle(1).build()).setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                @Override
                public void success() {
                    AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 144));
                }
                @Override
                public void fail() {
                    AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 159));
                }
        }).build(OverlayAdManager.getManager().getApplication());
            if (config != null) {
                config.init();
            };
            AppLog2.debugTagged(AdLogConfig.TAG, StringDecoder.decode(new byte[]{}, 161));
            try {
                // The catch below means a failure while registering still lets the permission
                // flags further down be set.
                SocialManager.getInstance().registerWxConfigCallback(new TokenCallback() {
                    @Override
                    public void onTokenReceived(String newToken) {
                        // Re-initialize with the WeChat app id after a delay
                        HandlerUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Same chain as the first config, but it adds the received token
                                // via setWXAppid and uses animation style 3; appId is the outer
                                // parameter captured by the closure.
                                BDAdConfig wxConfig = (new BDAdConfig.Builder()).putExtraParam(StringDecoder.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 99)).putExtraParam(ORIM.decrypt(new byte[]{}, 106), ORIM.decrypt(new byte[]{}, 249)).setAppsid(appId).setWXAppid(newToken).setDialogParams((new BDDialogParams.Builder()).setDlDialogType(0).setDlDialogAnimStyle(3).build()).setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                                    @Override
                                    public void success() {
                                        AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 36), ORIM.decrypt(new byte[]{}, 67));
                                    }
                                    @Override
                                    public void fail() {
                                        AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 66));
                                    }
                            }).build(OverlayAdManager.getManager().getApplication());
                                AppLog2.debugTagged(AdLogConfig.TAG, StringDecoder.decode(new byte[]{}, 252) +newToken);
                                // Runs about 1000 ms after the token arrives, once per callback
                                // invocation.
                                wxConfig.init();
                            }
                        }, 1000L);
                    }
                });
            }catch (Throwable e){
                AppLog2.debugTagged(AdLogConfig.TAG, StringDecoder.decode(new byte[]{}, 146));
            }

            // Reached only on the first pass through the guard, after the first config's init
            // call.
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
    }
}
