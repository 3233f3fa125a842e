/*
 * Connects the host analytics layer to the SolarEngine SDK. init registers two callbacks: an
 * app-id callback, which initializes the SDK with a key read from manifest meta-data, and a
 * key/value callback, which feeds event names into reportTj. Events that reach reportTj before the
 * SDK reports success wait in eventQueue and are replayed in order on success. Each event also
 * goes through reportkafka, which sends each name at most once via AdPolicyHolder.reporter,
 * guarded by a KvStore flag. Attribution results go to parseJson, which stores numeric ids and
 * then either sets the buy channel directly or starts BuyChannelTask. The static listener is
 * notified when the attribution flow ends.
 */
package com.solrivex.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;
import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zc.dc.O0000;
import app.asset.loader.KvStore;
import app.sdk.core.base.util.AppLog;
import app.asset.loader.StringTable;
import app.asset.loader.SystemUtils;
import app.sdk.core.base.report.listener.FinishCallback;
import app.ads.sdk.ActivityHolder;
import app.sdk.core.base.report.AdPolicyHolder;
import app.analytics.bridge.SdkBridge;
import app.analytics.bridge.Analytics;
import app.stats.report.StringCallback;
import app.stats.report.PairCallback;
import app.device.info.system.TaskExecutor;

import org.json.JSONObject;

/**
 * SolarEngine 数据分析插件实现
 * 功能：1. 初始化 SolarEngine SDK
 *      2. 处理归因回调并解析渠道信息
 *      3. 上报事件数据（支持前置队列机制）
 *      4. 必要时向服务器请求 buychannel
 */
public class SolarAnalyticsPlugin extends SdkBridge {
    public static final String TAG = ORIM.O0000(new byte[]{}, 182);

    // SDK 初始化成功标志位
    public boolean isSolarInitSuccess = false;

    // 归因结果回调监听器（静态，全局唯一）
    static FinishCallback mSolarAttributionResultListener;

    // 前置事件队列（SDK 初始化前缓存的事件）
    private List<String> eventQueue = new ArrayList<>();

    /**
     * 初始化 SDK 并配置归因回调
     *
     * @param context    应用上下文
     * @param appKey     SolarEngine 分配的 AppKey
     */
    private void initSDKAndAttribution(Context context, String appKey) {
        // 获取渠道标识
        String channel = DeviceInfo.getChannel();
        // 设置当前渠道到 SDK
        SolarEngineManager.getInstance().setChannel(channel);
        // 输出渠道日志
        AppLog.d(O0000.O0000(new byte[]{}, 229), ORIM.O0000(new byte[]{}, 110) + channel);

        // 获取调试模式标志（1=调试模式）
        boolean isDebugModel = DeviceInfo.getStoredStatus() == 1;
        // 输出调试标记日志
        AppLog.d(ORIM.O0000(new byte[]{}, 50), ORIM.O0000(new byte[]{}, 250) + isDebugModel);
        // 构建 SDK 配置
        SolarEngineConfig solarEngineConfig = new SolarEngineConfig.Builder()
                .logEnabled()                 // 启用日志
                .enable2GReporting(true)      // 允许 2G 网络上报
                .isDebugModel(isDebugModel)   // 设置调试模式
                .build();

        // 读取归因状态（true 表示跳过归因回调）
        boolean attributionStatus = KvStore.getBoolean(ORIM.O0000(new byte[]{}, 6), false);
        // 输出归因状态日志
        AppLog.d(O0000.O0000(new byte[]{}, 218), O0000.O0000(new byte[]{}, 104) + attributionStatus);

        // 如果归因状态为 false（即需要执行归因），则设置归因回调
        if (!attributionStatus) {
            // Attached only when the stored flag read above is false. Success and failure both end
            // in parseJson, or in a direct onFinish when there is no cached data.
            solarEngineConfig.setOnAttributionListener(new OnAttributionListener() {
                /**
                 * 归因失败回调
                 * @param i 错误码
                 */
                @Override
                public void onAttributionFail(int i) {
                    AppLog.d(ORIM.O0000(new byte[]{}, 233), O0000.O0000(new byte[]{}, 207) + i);
                    // 尝试从 SDK 获取已缓存的归因数据
                    JSONObject jsonObject = SolarEngineManager.getInstance().getAttribution();
                    // 输出归因数据缓存日志
                    AppLog.d(ORIM.O0000(new byte[]{}, 88), O0000.O0000(new byte[]{}, 0) + jsonObject);
                    // 如果缓存中存在数据，则直接解析
                    if (jsonObject != null) {
                        // A cached attribution from the SDK is processed exactly like a successful
                        // result.
                        parseJson(jsonObject);
                    } else {
                        // 缓存也无数据，直接调用归因结果监听器（通知调用方流程结束）
                        if (mSolarAttributionResultListener != null) {
                            mSolarAttributionResultListener.onFinish();
                        }
                    }
                }

                /**
                 * 归因成功回调
                 * @param jsonObject 归因数据
                 */
                @Override
                public void onAttributionSuccess(JSONObject jsonObject) {
                    // 输出收到的归因数据
                    AppLog.d(ORIM.O0000(new byte[]{}, 217), O0000.O0000(new byte[]{}, 193) + jsonObject);
                    // parseJson catches any Throwable, so a malformed result is logged and does
                    // not propagate into the SDK callback.
                    parseJson(jsonObject);
                }
            });
            // 输出配置完成日志
            AppLog.d(ORIM.O0000(new byte[]{}, 218), ORIM.O0000(new byte[]{}, 14));
        } else {
            // 归因状态为 true：直接通知结果监听器（跳过归因流程，但仍需初始化 SDK）
            if (mSolarAttributionResultListener != null) {
                // In this branch the listener fires before the SDK is even initialized.
                mSolarAttributionResultListener.onFinish();
            }
        }
        // 初始化 SolarEngine SDK
        SolarEngineManager.getInstance().initialize(context, appKey, solarEngineConfig, new OnInitializationCallback() {
            /**
             * SDK 初始化完成回调
             * @param code 状态码（0=成功，其他=失败）
             */
            @Override
            public void onInitializationCompleted(int code) {
                // code=0 表示成功
                if (code == 0) {
                    // Called before isSolarInitSuccess is set, so this name goes through the same
                    // once-only KvStore check as the other events.
                    reportkafka(O0000.O0000(new byte[]{}, 81));
                    // 设置 SDK 初始化成功标志，后续事件可以直接上传，无需进队列
                    isSolarInitSuccess = true;
                    // 获取 SolarEngine 分配的唯一设备标识（Distinct ID）
                    String distinctId = SolarEngineManager.getInstance().getDistinctId();
                    // 打印初始化成功日志
                    AppLog.d(O0000.O0000(new byte[]{}, 200), O0000.O0000(new byte[]{}, 178) + code + ORIM.O0000(new byte[]{}, 122) + distinctId);

                    // 处理前置队列（在 SDK 初始化前缓存的所有事件，逐个上传）
                    if (eventQueue != null && eventQueue.size() > 0) {
                        // Replays in arrival order. reportkafka already ran for these names inside
                        // reportTj, so only the SDK call is repeated here.
                        for (String item : eventQueue) {
                            // 真正上传数据
                            trackSoarEngine(item);
                        }
                        // 清空队列
                        eventQueue.clear();
                    }
                } else {
                    // 初始化失败，打印错误码
                    AppLog.d(ORIM.O0000(new byte[]{}, 0), ORIM.O0000(new byte[]{}, 28) + code);
                }
            }
        });
    }

    /**
     * 判断字符串是否仅由数字构成
     * @param num 待检测的字符串
     * @return true=纯数字, false=包含其他字符
     */
    private boolean isAllNumStr(String num) {
        if (TextUtils.isEmpty(num)) {
            // A null or empty id is never treated as numeric, so parseJson leaves the matching
            // stored value unchanged.
            return false;
        }
        // 以特定前缀开头时，去掉首字符后再判断
        if (num.startsWith(ORIM.O0000(new byte[]{}, 50))) {
            // 截取第二到最后的字符
            String substring = num.substring(1, num.length());
            // String.matches must cover the whole remaining string, not just a part of it.
            return substring.matches(ORIM.O0000(new byte[]{}, 95));
        }
        // 其余情况直接匹配
        return num.matches(O0000.O0000(new byte[]{}, 46));
    }

    /**
     * 上报事件到 SolarEngine（支持前置队列缓冲）
     *
     * @param eventName 事件名称
     */
    private void reportTj(String eventName) {
        // 特殊事件：只上报一次
        if (eventName.equalsIgnoreCase(O0000.O0000(new byte[]{}, 63))) {
            // 读取此事件是否已上报过
            int i = KvStore.getInt(ORIM.O0000(new byte[]{}, 80), 0);
            // A zero int means the special event has not been sent yet.
            if (i != 0) {
                // 已上报过，打印日志并返回（避免重复上报）
                AppLog.d(O0000.O0000(new byte[]{}, 184), O0000.O0000(new byte[]{}, 233));
                return;
            }
            // 首次上报：替换事件名并记录标记
            eventName = O0000.O0000(new byte[]{}, 65);
            // The name is replaced before queueing, so trackSoarEngine and reportkafka both
            // receive the replacement name.
            KvStore.putInt(ORIM.O0000(new byte[]{}, 154), 1);
        }

        // 检查 SDK 是否已初始化
        if (!isSolarInitSuccess) {
            // 未初始化，放入前置队列（等待后续初始化完成后回放）
            if (eventQueue != null) {
                // If initialization never reports success, queued names never reach the SDK,
                // although reportkafka below still runs for them.
                eventQueue.add(eventName);
            }
        } else {
            // 已初始化，直接真正上传
            this.trackSoarEngine(eventName);
        }
        // Runs whether the event was queued or tracked right away.
        reportkafka(eventName);
    }

    /**
     * Four event names are excluded and only logged. Any other name is reported at most once,
     * guarded by a KvStore boolean whose key is a fixed prefix plus the event name. The flag is
     * written only after reportEvent runs, so while AdPolicyHolder.reporter is null nothing is
     * recorded and a later call can still report.
     */
    private void reportkafka(String event) {
        if (ORIM.O0000(new byte[]{}, 44).equals(event)|| ORIM.O0000(new byte[]{}, 90).equals(event)|| O0000.O0000(new byte[]{}, 30).equals(event)|| ORIM.O0000(new byte[]{}, 45).equals(event)) {
            AppLog.d(ORIM.O0000(new byte[]{}, 47), O0000.O0000(new byte[]{}, 29));
        } else {
            String key = O0000.O0000(new byte[]{}, 215) + event;
            boolean ureported = KvStore.getBoolean(key, false);
            if (ureported) {
                AppLog.d(O0000.O0000(new byte[]{}, 230), event + O0000.O0000(new byte[]{}, 180));
                return;
            }
            if (AdPolicyHolder.reporter != null) {
                //上报行为采集
                HashMap<String, String> map = new HashMap<>();
                // The payload is the event name plus the user id, device id, app version and
                // sub-channel, all from DeviceInfo.
                map.put(O0000.O0000(new byte[]{}, 215), event);
                map.put(O0000.O0000(new byte[]{}, 58), DeviceInfo.getUserId());
                map.put(ORIM.O0000(new byte[]{}, 44), DeviceInfo.getDeviceId());
                map.put(O0000.O0000(new byte[]{}, 85), DeviceInfo.getAppVersion());
                map.put(ORIM.O0000(new byte[]{}, 66), DeviceInfo.getSubChannel());
                AdPolicyHolder.reporter.reportEvent(ActivityHolder.getInstance().getContext(), ORIM.O0000(new byte[]{}, 196), map);
                KvStore.putBoolean(key, true);
            }
        }
    }

    private void parseJson(JSONObject jsonObject) {
        try {
            AppLog.d(ORIM.O0000(new byte[]{}, 42), ORIM.O0000(new byte[]{}, 0) + jsonObject.toString());
            if(jsonObject==null){
                return;
            }
            // optString returns "" for a missing field, so channel is never null and toLowerCase
            // below cannot fail on it.
            String campaignId = jsonObject.optString(ORIM.O0000(new byte[]{}, 26));
            String adId = jsonObject.optString(ORIM.O0000(new byte[]{}, 20));
            String installId = jsonObject.optString(O0000.O0000(new byte[]{}, 54));
            String clickId = jsonObject.optString(ORIM.O0000(new byte[]{}, 5));
            String channel = jsonObject.optString(O0000.O0000(new byte[]{}, 46));
            // One specific channel value is replaced by another before any further use.
            if (TextUtils.equals(ORIM.O0000(new byte[]{}, 179), channel)) {
                channel = ORIM.O0000(new byte[]{}, 77);
            }
            // Each id is stored only when isAllNumStr accepts it, so an empty or non-numeric value
            // keeps the previous stored value.
            if (isAllNumStr(installId)) {
                KvStore.putString(StringTable.KEY_INSTALL_ID, installId);
            }
            if (isAllNumStr(clickId)) {
                KvStore.putString(StringTable.KEY_CLICK_ID, clickId);
            }
            if (isAllNumStr(adId)) {
                KvStore.putString(StringTable.KEY_AD_ID, adId);
            }
            //归因成功
            KvStore.putInt(O0000.O0000(new byte[]{}, 155), 1);
            String lowerCase = channel.toLowerCase();
            String buyChannel = DeviceInfo.getBuyChannel();
            AppLog.d(O0000.O0000(new byte[]{}, 159), O0000.O0000(new byte[]{}, 58) + lowerCase + O0000.O0000(new byte[]{}, 186) + buyChannel);
            // The lowered channel is used only for this test. The extra request runs only when it
            // contains a given substring and DeviceInfo has no buy channel yet; otherwise the
            // channel in its original case is passed on directly.
            if (lowerCase.contains(ORIM.O0000(new byte[]{}, 166)) && TextUtils.isEmpty(buyChannel)) {
                //需额外向服务器请求 buychannel
                AppLog.d(ORIM.O0000(new byte[]{}, 88), ORIM.O0000(new byte[]{}, 18));
                // adId becomes the BuyChannelTask token even when isAllNumStr rejected it above.
                oppoStoreAccountIdHandle(channel, adId);
            } else {
                //一般情况 只设置buychannel进去即可
                AppLog.d(O0000.O0000(new byte[]{}, 90), ORIM.O0000(new byte[]{}, 229));
                // campaignId fills the second argument here, the same slot where setBuyChannel
                // puts the value returned by the server.
                ActivityHolder.getInstance().updateBuyChannel(channel, campaignId, 0);
                if (mSolarAttributionResultListener != null) {
                    mSolarAttributionResultListener.onFinish();
                    AppLog.d(O0000.O0000(new byte[]{}, 37), O0000.O0000(new byte[]{}, 153));
                }
                //归因成功
                KvStore.putBoolean(ORIM.O0000(new byte[]{}, 193), true);
            }
        } catch (Throwable e) {
            // An exception skips every remaining step, including onFinish if it had not yet been
            // called.
            e.printStackTrace();
            AppLog.e(ORIM.O0000(new byte[]{}, 198), ORIM.O0000(new byte[]{}, 218) + e);
        }
    }

    private void oppoStoreAccountIdHandle(String channel, String oppoId) {
        // The request runs on TaskExecutor. The listener is not notified here but later, by
        // BuyChannelCallback.
        TaskExecutor.getInstance().execute(new BuyChannelTask(this, oppoId,channel));
    }

    /**
     * Called by BuyChannelCallback with either the decoded server value or "" on every other path.
     */
    final void setBuyChannel(String channel, String buyChannel) {
        ActivityHolder.getInstance().updateBuyChannel(channel, buyChannel, 0);
    }

    public static void setSolarAttributionResultListener(FinishCallback listener) {
        // Static, so a single listener is shared by all instances. It must be set before results
        // arrive in order to be notified.
        mSolarAttributionResultListener = listener;
    }

    /**
     * The lifecycle, event and pay overrides are empty; event names enter only through the
     * PairCallback registered in init.
     */
    @Override
    public void onCreate(Activity context) {
    }

    @Override
    public void event(Context context, String eventName, String params) {
    }

    @Override
    public void event(Context context, String eventName, HashMap<String, String> params) {
    }

    @Override
    public void event(Context context, String eventName) {

    }


    @Override
    public void onPause(Activity context) {

    }


    @Override
    public void onResume(Activity context) {

    }


    @Override
    public void onDestroy(Activity context) {

    }

    @Override
    public void pay(double money, double orderSn, int currency) {
    }

    @Override
    public void pay(double money, String orderSn, int currency, double isFirstBuy, int type) {
    }

    /**
     * 向 SolarEngine 上报事件
     */
    private void trackSoarEngine(String eventName) {
        try {
            AppLog.d(O0000.O0000(new byte[]{}, 83), ORIM.O0000(new byte[]{}, 85) + eventName);
            // Two names map to the SDK's register and purchase calls with fixed arguments (the
            // purchase uses amount 1.0 and both counts 1). Every other name is sent as a custom
            // event without properties.
            if (eventName.equalsIgnoreCase(O0000.O0000(new byte[]{}, 106))) {
                SolarEngineManager.getInstance().trackAppRegister(new SERegisterEventModel(O0000.O0000(new byte[]{}, 204), ORIM.O0000(new byte[]{}, 210), null));
            } else if (eventName.equalsIgnoreCase(ORIM.O0000(new byte[]{}, 115))) {
                SolarEngineManager.getInstance().trackPurchase(new SEPurchaseEventModel("", 1.0, O0000.O0000(new byte[]{}, 49), "", "", "", 1, 1, "", null));
            } else {
                SolarEngineManager.getInstance().track(new SECustomEventModel(eventName, null, null));
            }
        } catch (Throwable e) {
            // Failures are swallowed, so one failing event does not stop the replay of the queue.
            e.printStackTrace();
        }
    }

    @Override
    public boolean init(Context context) {
        AppLog.d(com.zc.dc.ORIM.O0000(new byte[]{}, 74), ORIM.O0000(new byte[]{}, 200));
        DeviceInfo.putJsonValue(ORIM.O0000(new byte[]{}, 16), com.zc.dc.ORIM.O0000(new byte[]{}, 229));
        Analytics.getInstance().setAppIdCallback(new StringCallback() {
            @Override
            public void onResult(String appId) {
                AppLog.d(com.zc.dc.ORIM.O0000(new byte[]{}, 62), ORIM.O0000(new byte[]{}, 241) + appId);
                // Initialization happens only when the delivered app id is empty or equals one
                // specific value. Any other app id leaves the SDK uninitialized, and reportTj
                // keeps queueing events. The AppKey comes from manifest meta-data, not from appId.
                if (TextUtils.isEmpty(appId) || TextUtils.equals(com.zc.dc.ORIM.O0000(new byte[]{}, 101), appId)) {
                    String metaData = SystemUtils.getMetaData(ActivityHolder.getInstance().getContext(), com.zc.dc.ORIM.O0000(new byte[]{}, 53));
                    // preInit runs with the same meta-data key just before the full
                    // initialization.
                    SolarEngineManager.getInstance().preInit(context, metaData);
                    AppLog.d(com.zc.dc.ORIM.O0000(new byte[]{}, 173), com.zc.dc.ORIM.O0000(new byte[]{}, 216) + metaData);
                    //正常调用初始化逻辑
                    initSDKAndAttribution(context, metaData);
                }
            }
        });
        Analytics.getInstance().register(ORIM.O0000(new byte[]{}, 116), new PairCallback() {
            @Override
            public void accept(String key, String value) {
                AppLog.d(com.zc.dc.ORIM.O0000(new byte[]{}, 221), ORIM.O0000(new byte[]{}, 68) + key + ORIM.O0000(new byte[]{}, 147) + value);
                // Only one key carries event names; every other pair is logged and ignored.
                if (key.equals(ORIM.O0000(new byte[]{}, 64))) {
                    reportTj(value);
                }
            }
        });

        return true;
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
    }
}
