/*
 * Connects the app's SDK lifecycle hooks to the ByteDance AppLog SDK. init runs a one-time setup
 * that reads an app code from manifest meta-data, builds an InitConfig, and starts BDConvert and
 * AppLog against the context held by ActivityHolder. onPause and onResume forward to AppLog only
 * while launched is true. The event, pay and other lifecycle overrides do nothing.
 */
package com.talromex.applog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.util.HashMap;

import com.zc.dc.StringDecoder;
import app.asset.loader.AppLog2;
import app.asset.loader.SystemUtils;
import app.ads.sdk.ActivityHolder;
import app.analytics.bridge.SdkBridge;

public class AppLogTracker extends SdkBridge {
    // 日志TAG
    private String TAG = ORIM.decrypt(new byte[]{}, 30);
    // 注册是否启动
    private boolean launched = false;

    /**
     * 是否已初始化
     */
    private boolean inited = false;

    @Override
    public boolean init(Context context) {
        // The flag is set before setup runs, so repeated init calls are no-ops and a setup that
        // throws or finds no app code is never retried; init returns true in every case.
        if (!inited) {
            inited = true;
            initSDK();
        }
        return true;
    }

    @Override
    public void onPause(Activity activity) {
        // AppLog pause and resume are only reported while launched is true.
        if (launched) {
            AppLog.onPause(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (launched) {
            AppLog.onResume(activity);
        }
    }

    /**
     * SDK初始化
     */
    private void initSDK() {
        try {
            // The app code comes from manifest meta-data read through the ActivityHolder context,
            // not the context passed to init; an empty code skips all setup and only logs an
            // error.
            String appCode = SystemUtils.getMetaData(ActivityHolder.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 207));
            if (appCode.length() > 0) {
                boolean isOpen = false;
                // SDK logging is enabled only when the stored status is exactly 1; any other
                // value, such as 0 or 2, leaves it off.
                if (DeviceInfo.getStoredStatus() == 1) {
                    isOpen = true;
                }
                AppLog2.debugTagged(TAG, StringDecoder.decode(new byte[]{}, 10) + isOpen);
                InitConfig config = new InitConfig(appCode, StringDecoder.decode(new byte[]{}, 120));
                config.setUriConfig(0);
                config.setLogEnable(isOpen);
                config.setEnablePlay(true);
                // The SDK's internal log messages are routed to AppLog2.debugText under this
                // class's TAG, and the Throwable argument is dropped.
                config.setLogger(new ILogger() {
                    @Override
                    public void log(String arg0, Throwable arg1) {
                        AppLog2.debugText(TAG, StringDecoder.decode(new byte[]{}, 113) + arg0);
                    }
                });
                // BDConvert is bound to the AppLog instance first, and then AppLog.init starts the
                // SDK with the config built above.
                BDConvert.getInstance().init(ActivityHolder.getInstance().getContext(), AppLog.getInstance());
                AppLog.init(ActivityHolder.getInstance().getContext(), config);
            } else {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, 3));
            }
        }  catch (Exception e) {
            // Any exception during setup is printed and swallowed, so the failure never reaches
            // the caller of init.
            e.printStackTrace();
        }
    }

    /**
     * These event overloads, and the pay and remaining lifecycle hooks below, are empty, so calls
     * to them through SdkBridge have no effect here.
     */
    @Override
    public void event(Context context, String eventName) {
    }

    @Override
    public void event(Context context, String eventName, String param) {
    }

    @Override
    public void event(Context context, String eventName, HashMap<String, String> param) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void pay(double amount, double defaultCurrencyAmount, int quantity) {

    }

    @Override
    public void pay(double amount, String currencyType, int count, double defaultCurrencyAmount, int quantity) {

    }
}
