/*
 * Places in-app orders through a payment SDK, keeps a record of each order by order id, and turns
 * payment results into analytics events and EventBus messages. An order call builds
 * `orderTempInfo` in `sendPayEvent`, which also registers a trade-id listener. When the SDK
 * supplies a merchant id, that listener copies the record into `payMapCache` and the preferences
 * through `putPayMap`. Results reach the listeners that `init` installs through `initCallbacks`.
 * Those listeners call `reportPayResult`, which reads the cached record back through
 * `getPayGiftParam` and reports it through `TjPayCharge`, while `TJChargeResult` reports an order
 * id at most once by keeping a string of reported ids in preferences. The remaining methods start
 * worker threads for order queries, some of which block the caller on a latch, or pass lifecycle
 * and UI calls straight on to `PayManager2`.
 */
package app.pay.order;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.app.bridge.DeviceInfo;
import com.core.ads.PaySdkFacade;
import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import analytics.bridge.AnalyticsHub;
import app.sdk.core.base.dialog.DialogManager;
import app.sdk.core.base.dialog.approve.ApproveDialog;
import app.net.http.HttpRequester;
import app.sdk.base.common.singleton.SingletonBase;
import app.asset.loader.AppLog2;
import app.asset.loader.MainThread2;
import app.asset.loader.PreferenceUtil;
import app.asset.loader.StringCodec;
import app.ads.sdk.ActivityHolder;
import ad.bridge.EventMessage;
import pay.callback.PayResultCallback;
import pay.callback.StatusCallback;
import app.sdk.pay.model.OrderInfo;
import pay.model.PayResult;
import app.util2.AppUtils;
import com.zc.dc.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single instance obtained through `SingletonBase`. Its maps are plain `HashMap`s with no
 * synchronization. They are read and written from SDK listener callbacks and from the worker
 * threads started below, as well as from the caller's thread.
 */
public class PayManager extends SingletonBase {
    /**
     * Starts true and is set false by the first `onOrder` callback. Only that first order callback
     * after construction gets the first `payMethod` label; every later one gets the second label.
     */
    private boolean payChecking = true;


    /**
     * In-memory copy of the order records, keyed by order id, each record a map of string fields.
     * It is loaded lazily from preferences whenever it is empty, and every write rewrites the
     * whole set to preferences as JSON objects.
     */
    private HashMap<String, HashMap<String, String>> payMapCache = new HashMap<>();
    /**
     * Last `PayParams` delivered to either result listener. It stays null until the first callback
     * arrives.
     */
    private PayParams payParams;
    /**
     * Fields of the order currently being placed. `sendPayEvent` replaces the whole map, and the
     * order methods and the trade-id listener add entries to it. Both `clearOrderTempInfo` and
     * every call to `getPayGiftParam` empty it.
     */
    private HashMap<String, String> orderTempInfo = new HashMap<>();
    /**
     * Map parsed from a JSON string found in an order request and handed to `sendPayEvent` as
     * extra analytics fields. `orderPay(int, HashMap)` resets it to null after each completed
     * order. `orderPay(Map)` leaves it untouched when its own JSON value is absent or empty, so a
     * value parsed by an earlier call can still be in it.
     */
    private HashMap<String, String> extraParams = null;

    /**
     * Receives a result code and a JSON string. From `getUnshippedOrderListInThread` the code is 1
     * when unshipped orders were found, 0 when the list was empty, and -1 when the JSON could not
     * be built.
     */
    public interface UnshippedCallback {
        public void onUnshipped(int count, String orderList);
    }

    /**
     * Set through `setUnshippedCallback`. `initCallbacks` installs one that forwards each result
     * to EventBus.
     */
    private UnshippedCallback unshippedCallback = null;

    /**
     * The lookup is keyed by this class, and the cast relies on `SingletonBase` storing a
     * `PayManager` under that key.
     */
    public static PayManager getInstance() {
        PayManager instance = (PayManager) SingletonBase.getInstance(PayManager.class);
        return instance;
    }

    /**
     * Returns `defaultValue` when the map is null, when the key is missing or maps to null, or
     * when the value's text is empty. A non-String value is converted by string concatenation, so
     * an `Integer` 6 yields "6" and an empty `StringBuilder` yields the default.
     */
    private String getStringOrDefault(Map<String, Object> orderParam, String key, String defaultValue) {
        boolean b = orderParam != null;
        if (!b) {
            return defaultValue;
        } else {
            Object keyResult = orderParam.get(key);
            String keyRetStr;
            if (keyResult == null) {
                return defaultValue;
            } else if (keyResult instanceof String) {
                keyRetStr = (String) keyResult;
            } else {
                keyRetStr = "" + keyResult;
            }
            String result = (keyRetStr == null || TextUtils.isEmpty(keyRetStr)) ? defaultValue : keyRetStr;
            return result;
        }
    }

    /**
     * Wires the SDK to this class. It installs an exit callback, a pay-state listener reported
     * with `ordType` 0, an order listener reported with `ordType` 1, and the unshipped-order
     * callback. `init` calls it only after `PayManager2` has been initialised.
     */
    private void initCallbacks() {
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 216), ORIM.decode(new byte[]{}, 170));
        // When the payment layer runs this callback, the processes of the activity held by
        // `ActivityHolder` are killed. `setGameExitCallback` passes it to
        // `PayManager2.setPayDoneCallback`.
        getInstance().setGameExitCallback(new Runnable() {
            @Override
            public void run() {
                AppUtils.killAppProcesses(ActivityHolder.getInstance().getActivity());
            }
        });
        // Registered through `PaySdkFacade`, not directly on `PayManager2` like the order listener
        // below. `onPayChannel` is left empty.
        getInstance().addPayResultCallback(new PayManager2.PayStateListener() {
            @Override
            public void onPayState(PayParams params) {
                String channel = params.getChannel();
                // The message is the price as text, or the product name when the price is 0. For
                // example, a price of 600 gives "600", while a price of 0 with product name P
                // gives "P".
                String message = params.getPrice() == 0 ? "" : String.valueOf(params.getPrice());
                if (TextUtils.isEmpty(message)) {
                    message = params.getProductName();
                    AppLog2.debugTagged(ORIM.decode(new byte[]{}, 218), ORIM.decode(new byte[]{}, 6) + message);
                }

                String orderId = params.getMerchantId();
                setPayParams(PayManager.this, params);
                String payMethod = ORIM.decode(new byte[]{}, 88);

                AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 15), ORIM.decode(new byte[]{}, 65) + params
                        + StringDecoder.decodeWithResId(new byte[]{}, 199) + params.getErrorCode()
                        + StringDecoder.decodeWithResId(new byte[]{}, 81) + payMethod);

                // Error codes 0, 1 and 2 map to `payState` 1, 2 and 3 in `reportPayResult`, each
                // followed by an EventBus message of type 11. Any other code is neither reported
                // nor posted. The value passed as `reportPayResult`'s `payPrice` argument here is
                // the pay type.
                switch (params.getErrorCode()) {
                    case 0:
                        // A `payState` of 1 keeps the cached record for this order, because
                        // `getPayGiftParam` is called with `bDel` false. States 2 and 3 remove it
                        // from the cache and from preferences.
                        reportPayResult(orderId, params.getPayType(), 1, 0);
                        EventBus.getDefault().post(new EventMessage(11, StringDecoder.decodeWithResId(new byte[]{}, 114), channel, message, orderId, StringDecoder.decodeWithResId(new byte[]{}, 219), payMethod));
                        break;

                    case 1:
                        reportPayResult(orderId, params.getPayType(), 2, 0);
                        EventBus.getDefault().post(new EventMessage(11, StringDecoder.decodeWithResId(new byte[]{}, 93), channel, message, orderId, StringDecoder.decodeWithResId(new byte[]{}, 67), payMethod));
                        break;
                    case 2:
                        reportPayResult(orderId, params.getPayType(), 3, 0);
                        EventBus.getDefault().post(new EventMessage(11, ORIM.decode(new byte[]{}, 236), channel, message, orderId, StringDecoder.decodeWithResId(new byte[]{}, 200), payMethod));
                        break;
                }
            }

            @Override
            public void onPayChannel(PayChannel params) {

            }
        });
        // Same mapping as the pay-state listener, but reported with `ordType` 1, and a successful
        // order is checked against the string of already reported ids before the EventBus message
        // is posted.
        PayManager2.getPayManager().addOrderListener(new PayManager2.OrderListener() {

            @Override
            public void onOrder(PayParams params) {
                String channel = params.getChannel();
                String message = params.getPrice() == 0 ? "" : String.valueOf(params.getPrice());
                if (TextUtils.isEmpty(message)) {
                    message = params.getProductName();
                    AppLog2.debugTagged(ORIM.decode(new byte[]{}, 100), ORIM.decode(new byte[]{}, 138) + message);
                }
                String orderId = params.getMerchantId();
                setPayParams(PayManager.this, params);

                String payMethod;
                // Reads the flag and then clears it on every call, so only the first order
                // callback after construction takes the first branch.
                if (isPayChecking(PayManager.this)) {
                    payMethod = StringDecoder.decodeWithResId(new byte[]{}, 47);
                } else {
                    payMethod = ORIM.decode(new byte[]{}, 128);
                }
                setPayChecking(PayManager.this, false);
                AppLog2.debugTagged(ORIM.decode(new byte[]{}, 207), ORIM.decode(new byte[]{}, 130) + params
                        + StringDecoder.decodeWithResId(new byte[]{}, 148) + params.getErrorCode()
                        + StringDecoder.decodeWithResId(new byte[]{}, 119) + payMethod);
                switch (params.getErrorCode()) {
                    case 0:
                        reportPayResult(orderId, params.getPayType(), 1, 1);
                        // Order ids are stored concatenated with no separator, and membership is a
                        // substring test. For example, after ids "12" and "34" the stored text is
                        // "1234".
                        String str2post = PreferenceUtil.getString(ORIM.decode(new byte[]{}, 38), StringDecoder.decodeWithResId(new byte[]{}, 57), "");

                        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 113), ORIM.decode(new byte[]{}, 248) + str2post
                                + StringDecoder.decodeWithResId(new byte[]{}, 170) + orderId);

                        // When the id is already present, `TJChargeResult` is called and the
                        // success message is not posted. Otherwise only the EventBus message is
                        // sent.
                        if (str2post.contains(orderId)) {
                            AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 157), StringDecoder.decodeWithResId(new byte[]{}, 216));
                            TJChargeResult(orderId);
                        } else {
                            EventBus.getDefault().post(new EventMessage(11, ORIM.decode(new byte[]{}, 151), channel, message, orderId, ORIM.decode(new byte[]{}, 6), payMethod));
                        }
                        break;

                    case 1:
                        reportPayResult(orderId, params.getPayType(), 2, 1);
                        EventBus.getDefault().post(new EventMessage(11, StringDecoder.decodeWithResId(new byte[]{}, 178), channel, message, orderId, StringDecoder.decodeWithResId(new byte[]{}, 120), payMethod));
                        break;
                    case 2:
                        reportPayResult(orderId, params.getPayType(), 3, 1);
                        EventBus.getDefault().post(new EventMessage(11, ORIM.decode(new byte[]{}, 213), channel, message, orderId, StringDecoder.decodeWithResId(new byte[]{}, 178), payMethod));
                        break;
                }
            }

        });
        // Turns each unshipped-order result into an EventBus message of type 26, with the count as
        // text and the JSON list.
        getInstance().setUnshippedCallback(new UnshippedCallback() {

            @Override
            public void onUnshipped(int count, String orderList) {
                EventBus.getDefault().post(new EventMessage(26, count + "", orderList));
            }

        });
    }

    /**
     * Static accessors and setters taking the instance explicitly. The anonymous listeners use
     * them to reach the fields. `setPayChecking` returns the value it just stored.
     */
    public static UnshippedCallback getUnshippedCallback(PayManager payManager) {
        return payManager.unshippedCallback;
    }
    public static boolean isPayChecking(PayManager payManager) {
        return payManager.payChecking;
    }
    public static boolean setPayChecking(PayManager payManager, boolean b) {
        payManager.payChecking = b;
        return payManager.payChecking;
    }

    /**
     * Sends the order-placed analytics event and prepares the order record. The event carries
     * device ids, order fields and `extra`, and is sent only when `bIsReportJinFenBi` is true. The
     * method then rebuilds `orderTempInfo`, stamps it with the current time, stores `extra` in it
     * as JSON, and registers a trade-id listener that files the record under the merchant id once
     * one arrives. `orderPay(Map)` passes its price as `achType` and its pay type as `storeType`.
     */
    private void sendPayEvent(
            String amount,
            int achType,
            int storeType,
            String vipLevel,
            String desc,
            int roleLevel,
            String rolevipDesc,
            String pid,
            String roleId,
            HashMap<String, String> extra,
            boolean bIsReportJinFenBi) {

        final HashMap<String, String> params = new HashMap<String, String>();
        String androidID = DeviceInfo.getAndroidIdCompat();
        params.put(ORIM.decode(new byte[]{}, 142), androidID);
        String dvcode = DeviceInfo.getDeviceSerial();
        params.put(ORIM.decode(new byte[]{}, 107), dvcode);

        params.put(StringDecoder.decodeWithResId(new byte[]{}, 51), vipLevel);
        params.put(StringDecoder.decodeWithResId(new byte[]{}, 24), desc);

        params.put(StringDecoder.decodeWithResId(new byte[]{}, 184), achType + "");
        params.put(ORIM.decode(new byte[]{}, 118), roleLevel + "");
        params.put(ORIM.decode(new byte[]{}, 204), pid);
        params.put(ORIM.decode(new byte[]{}, 57), storeType + "");
        params.put(StringDecoder.decodeWithResId(new byte[]{}, 98), rolevipDesc);
        params.put(StringDecoder.decodeWithResId(new byte[]{}, 109), roleId);

        // Entries in `extra` overwrite any field put above under the same key.
        if (extra != null) {
            params.putAll(extra);
        }
        if (bIsReportJinFenBi) {
            AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getContext(), StringDecoder.decodeWithResId(new byte[]{}, 52), params);
        }
        // A new map replaces the field on every call. Entries put into the previous map, including
        // those added by the caller just before this call, do not carry over.
        orderTempInfo = buildOrderParams(amount, achType, storeType, vipLevel, desc, roleLevel, rolevipDesc, pid);
        String mtime = String.valueOf(System.currentTimeMillis());
        orderTempInfo.put(ORIM.decode(new byte[]{}, 194), mtime);
        // `extra` is kept as a JSON string so that `TJChargeResult`, `TjPayCharge` and
        // `showPayFailDialog` can turn it back into a map with `parseJsonMap`. A serialisation
        // error is only printed, and the record is stored without it.
        if (extra != null) {
            try {
                JSONObject object = new JSONObject(extra);
                String mToString = object.toString();
                orderTempInfo.put(ORIM.decode(new byte[]{}, 61), mToString);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // A new listener is registered for every order. It reads the `orderTempInfo` field at
        // callback time rather than a captured copy, so if another order started in between, that
        // newer map is the one filed.
        setTradeIdListener(new PayManager2.OrderCallback() {
            @Override
            public void onSuccess(PayParams payParams) {
                String orderid = payParams.getMerchantId();
                AppLog2.debugTagged(ORIM.decode(new byte[]{}, 71), StringDecoder.decodeWithResId(new byte[]{}, 120) + orderid);
                // Merchant ids that are null or no longer than one character are ignored, and
                // nothing is filed for them.
                if (orderid == null || orderid.length() <= 1) {
                    return;
                }
                AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 127), StringDecoder.decodeWithResId(new byte[]{}, 22));
                if (orderTempInfo != null && !orderTempInfo.isEmpty()) {
                    orderTempInfo.put(ORIM.decode(new byte[]{}, 240), orderid);
                    AppLog2.debugTagged(ORIM.decode(new byte[]{}, 10), ORIM.decode(new byte[]{}, 249) + orderid);
                    // `putPayMap` stores a clone, so later changes to `orderTempInfo` do not
                    // change the persisted record.
                    putPayMap(orderid, orderTempInfo);

                }

            }

            @Override
            public void onFail() {
            }
        });

    }

    /**
     * Builds the order record map from the order fields. The `orderid` built here is only logged.
     * Numbers are stored as text.
     */
    private HashMap<String, String> buildOrderParams(
            String amount,
            int achType,
            int storeType,
            String vipLevel,
            String desc,
            int roleLevel,
            String rolevipDesc,
            String pid) {
        String orderid = StringDecoder.decodeWithResId(new byte[]{}, 91) + amount;
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 50), orderid);
        final HashMap<String, String> orderParams = new HashMap<String, String>();

        orderParams.put(StringDecoder.decodeWithResId(new byte[]{}, 162), amount);
        orderParams.put(StringDecoder.decodeWithResId(new byte[]{}, 134), achType + "");
        orderParams.put(StringDecoder.decodeWithResId(new byte[]{}, 170), rolevipDesc);
        orderParams.put(StringDecoder.decodeWithResId(new byte[]{}, 245), storeType + "");
        orderParams.put(ORIM.decode(new byte[]{}, 27), vipLevel);
        orderParams.put(ORIM.decode(new byte[]{}, 63), desc);
        String priceEndValue = "";
        String key = "";
        // Dividing only when `roleLevel` is nonzero avoids an `ArithmeticException`. The two cases
        // store their value under different keys. For example, `achType` 600 with `roleLevel` 6
        // stores "100", integer division turns 10 and 3 into "3", and `roleLevel` 0 stores "600"
        // under the other key.
        if (roleLevel != 0) {
            priceEndValue = "" + achType / roleLevel;
            key = StringDecoder.decodeWithResId(new byte[]{}, 126);
        } else {
            priceEndValue = "" + achType;
            key = ORIM.decode(new byte[]{}, 93);
        }

        orderParams.put(key, priceEndValue);
        orderParams.put(ORIM.decode(new byte[]{}, 74), roleLevel + "");
        // Concatenation turns a null `pid` into the text "null".
        orderParams.put(StringDecoder.decodeWithResId(new byte[]{}, 30), pid + "");

        String logStr = StringDecoder.decodeWithResId(new byte[]{}, 86) + amount;
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 69), logStr);
        return orderParams;
    }


    /**
     * Returns the live map, not a copy, so changes made by the caller affect this instance's
     * state.
     */
    public static HashMap getOrderTempInfoMap(PayManager payManager) {
        return payManager.orderTempInfo;
    }

    /**
     * 清空存储的订单数据
     */
    public void clearOrderTempInfo() {
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 97), StringDecoder.decodeWithResId(new byte[]{}, 102));
        orderTempInfo.clear();
    }

    /**
     * 获取存储的订单数据
     */
    public HashMap<String, String> getOrderTempInfo() {
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 62), StringDecoder.decodeWithResId(new byte[]{}, 58));
        return orderTempInfo;
    }

    /**
     * Reports a completed charge for order id `cid` at most once per stored id string. When
     * `OrderManager` reports a blocked version, it first starts polling the order with a callback
     * that only logs. It then checks the reported-id string, appends `cid`, and takes the cached
     * record out of the cache and out of preferences. If a record exists, it builds the charge
     * event from it; if none exists, it falls back to `checkAndReportPayOnAccount`.
     */
    public void TJChargeResult(String cid) {

        if (OrderManager.getInstance3().isVersionBlocked()) {
            OrderManager.getInstance3().pollOrderUntilPaid(cid, new PayResultCallback() {
                @Override
                public void onResult(PayResult result, pay.model.FeeInfo info) {
                    String resultStr = ORIM.decode(new byte[]{}, 56) + result.toString();
                    AppLog2.debugTagged(ORIM.decode(new byte[]{}, 245), resultStr);
                    String logStr = ORIM.decode(new byte[]{}, 130) + info.toString();
                    AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 129), logStr);
                }
            });
        }
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 1), StringDecoder.decodeWithResId(new byte[]{}, 131) + cid);
        String str2post = PreferenceUtil.getString(ORIM.decode(new byte[]{}, 144), StringDecoder.decodeWithResId(new byte[]{}, 171), "");

        // an order id that is already stored has been reported before
        if (str2post.contains(cid)) {
            AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 100), ORIM.decode(new byte[]{}, 139) + cid);
            return;
        }
        // Ids are appended with no separator, so membership checks are substring tests over the
        // combined text.
        str2post += cid;
        PreferenceUtil.putString3(StringDecoder.decodeWithResId(new byte[]{}, 31), StringDecoder.decodeWithResId(new byte[]{}, 170), str2post);
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 56), StringDecoder.decodeWithResId(new byte[]{}, 9) + str2post);
        // With `bDel` true, the record is removed from the cache and from preferences, and
        // `orderTempInfo` is cleared as well, because `getPayGiftParam` always clears it.
        HashMap<String, String> goldDataForTJCharge = getInstance().getPayGiftParam(cid, true);
        // No cached record, for example after a restart with empty preferences, means the order
        // status is queried from the server instead.
        if (goldDataForTJCharge == null || goldDataForTJCharge.isEmpty()) {
            AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 245), StringDecoder.decodeWithResId(new byte[]{}, 18) + cid);
            getInstance().checkAndReportPayOnAccount(cid);
            return;
        }

        HashMap<String, String> goldParam = new HashMap<>();
        String ravn = DeviceInfo.getAndroidIdCompat();
        goldParam.put(ORIM.decode(new byte[]{}, 148), ravn);
        String dvcode = DeviceInfo.getDeviceSerial();
        goldParam.put(StringDecoder.decodeWithResId(new byte[]{}, 150), dvcode);

        goldParam.put(ORIM.decode(new byte[]{}, 201), goldDataForTJCharge.get(StringDecoder.decodeWithResId(new byte[]{}, 208)));
        goldParam.put(StringDecoder.decodeWithResId(new byte[]{}, 189), goldDataForTJCharge.get(ORIM.decode(new byte[]{}, 99)));

        // The "" + prefix turns a missing field into the text "null" rather than a null value.
        goldParam.put(StringDecoder.decodeWithResId(new byte[]{}, 50), "" + goldDataForTJCharge.get(ORIM.decode(new byte[]{}, 89)));
        goldParam.put(ORIM.decode(new byte[]{}, 236), "" + goldDataForTJCharge.get(StringDecoder.decodeWithResId(new byte[]{}, 153)));

        goldParam.put(StringDecoder.decodeWithResId(new byte[]{}, 249), goldDataForTJCharge.get(ORIM.decode(new byte[]{}, 86)));
        goldParam.put(ORIM.decode(new byte[]{}, 94), goldDataForTJCharge.get(ORIM.decode(new byte[]{}, 118)));
        goldParam.put(ORIM.decode(new byte[]{}, 254), goldDataForTJCharge.get(StringDecoder.decodeWithResId(new byte[]{}, 243)));

        goldParam.put(ORIM.decode(new byte[]{}, 226), "" + goldDataForTJCharge.get(ORIM.decode(new byte[]{}, 49)));
        goldParam.put(StringDecoder.decodeWithResId(new byte[]{}, 238), "" + goldDataForTJCharge.get(ORIM.decode(new byte[]{}, 142)));

        String extra = goldDataForTJCharge.get(ORIM.decode(new byte[]{}, 183));
        // The stored extra JSON is merged last and overwrites same-named fields. A parse failure
        // is only logged, and the event is still sent without the extra fields.
        if (extra != null && extra.length() > 0) {
            try {
                goldParam.putAll(PreferenceUtil.parseJsonMap(extra));
            } catch (Exception e) {
                String logStr = ORIM.decode(new byte[]{}, 199) + e.toString();
                AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 7), logStr);
            }
        }
        AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getContext(), StringDecoder.decodeWithResId(new byte[]{}, 98), goldParam);

    }


    /**
     * Sends the charge analytics event for one order record. It copies selected record fields and
     * adds `price`, `syntype` (the `payState` from `reportPayResult`), `orderid` and `bugu` (the
     * `ordType`). Fields read with a "" + prefix become "null" when absent, while the others are
     * stored as null. `param` must not be null.
     */
    public void TjPayCharge(
            HashMap<String, String> param,
            String price,
            int syntype,
            String orderid,
            int bugu) {
        HashMap<String, String> payParam = new HashMap<>();
        String ravn = DeviceInfo.getAndroidIdCompat();
        payParam.put(StringDecoder.decodeWithResId(new byte[]{}, 161), ravn);
        String dvcode = DeviceInfo.getDeviceSerial();
        payParam.put(ORIM.decode(new byte[]{}, 137), dvcode);

        payParam.put(StringDecoder.decodeWithResId(new byte[]{}, 170), param.get(StringDecoder.decodeWithResId(new byte[]{}, 197)));
        payParam.put(StringDecoder.decodeWithResId(new byte[]{}, 57), param.get(ORIM.decode(new byte[]{}, 131)));

        payParam.put(StringDecoder.decodeWithResId(new byte[]{}, 110), param.get(StringDecoder.decodeWithResId(new byte[]{}, 26)));
        payParam.put(StringDecoder.decodeWithResId(new byte[]{}, 36), param.get(StringDecoder.decodeWithResId(new byte[]{}, 184)));

        payParam.put(ORIM.decode(new byte[]{}, 255), "" + param.get(ORIM.decode(new byte[]{}, 7)));
        payParam.put(ORIM.decode(new byte[]{}, 102), "" + param.get(ORIM.decode(new byte[]{}, 251)));
        payParam.put(ORIM.decode(new byte[]{}, 97), "" + param.get(StringDecoder.decodeWithResId(new byte[]{}, 214)));

        payParam.put(StringDecoder.decodeWithResId(new byte[]{}, 232), "" + price);
        payParam.put(ORIM.decode(new byte[]{}, 157), "" + syntype);
        payParam.put(StringDecoder.decodeWithResId(new byte[]{}, 223), orderid);
        payParam.put(ORIM.decode(new byte[]{}, 58), param.get(ORIM.decode(new byte[]{}, 106)));
        payParam.put(StringDecoder.decodeWithResId(new byte[]{}, 106), "" + bugu);


        // The extra JSON stored by `sendPayEvent` or the order methods is merged last. A parse
        // failure is logged, and the event is still sent.
        String cjson = param.get(StringDecoder.decodeWithResId(new byte[]{}, 74));
        if (cjson != null && cjson.length() > 0) {
            try {
                HashMap<String, String> extra = PreferenceUtil.parseJsonMap(cjson);
                payParam.putAll(extra);
            } catch (Exception e) {
                String logStr = ORIM.decode(new byte[]{}, 61) + e.toString();
                AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 101), logStr);
            }

        }
        AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getContext(), ORIM.decode(new byte[]{}, 64), payParam);
    }


    /**
     * Places an order from a parameter map. It reads each field with a default, decides whether
     * the order-placed event is reported, parses an optional JSON value into `extraParams`, and
     * runs `sendPayEvent`. It then adds the default pay type if that key is missing and hands the
     * whole map to `PaySdkFacade.sendOrderJson` as JSON. The caller's map is changed by that
     * insertion, and `param` must not be null because it is read at the start.
     */
    public void orderPay(Map<String, Object> param) {
        Object pNameObj = param.get(ORIM.decode(new byte[]{}, 220));
        String channelInfo = "";
        String pName = pNameObj == null ? ORIM.decode(new byte[]{}, 21)
                : "" + param.get(StringDecoder.decodeWithResId(new byte[]{}, 34));
        // `Integer.parseInt` throws `NumberFormatException` when the value found is not a whole
        // number, for example "6.5", and the order is then not placed.
        int price = Integer.parseInt(param.get(ORIM.decode(new byte[]{}, 232)) == null
                ? ORIM.decode(new byte[]{}, 35)
                : getStringOrDefault(param, StringDecoder.decodeWithResId(new byte[]{}, 115), ORIM.decode(new byte[]{}, 146)));
        // The default pay type is made text so it can serve as the fallback for
        // `getStringOrDefault` before being parsed.
        String defPayType = "" + getDefaultPayType();
        int payType = Integer.parseInt(param.get(ORIM.decode(new byte[]{}, 48)) != null
                ? getStringOrDefault(param, StringDecoder.decodeWithResId(new byte[]{}, 53), defPayType) : defPayType);
        String vipLevel = param.get(ORIM.decode(new byte[]{}, 191)) == null ? ""
                : "" + param.get(ORIM.decode(new byte[]{}, 177));
        String desc = param.get(StringDecoder.decodeWithResId(new byte[]{}, 207)) == null ? ""
                : "" + param.get(StringDecoder.decodeWithResId(new byte[]{}, 62));
        int roleLevel = Integer.parseInt(param.get(StringDecoder.decodeWithResId(new byte[]{}, 248)) == null
                ? ORIM.decode(new byte[]{}, 80)
                : getStringOrDefault(param, ORIM.decode(new byte[]{}, 97), StringDecoder.decodeWithResId(new byte[]{}, 35)));
        String rolevipDesc = param.get(StringDecoder.decodeWithResId(new byte[]{}, 222)) == null ? ""
                : "" + param.get(ORIM.decode(new byte[]{}, 204));
        String pid = param.get(StringDecoder.decodeWithResId(new byte[]{}, 198)) == null ? ""
                : "" + param.get(StringDecoder.decodeWithResId(new byte[]{}, 34));
        String roleId = param.get(ORIM.decode(new byte[]{}, 144)) == null
                ? StringDecoder.decodeWithResId(new byte[]{}, 121)
                : "" + param.get(StringDecoder.decodeWithResId(new byte[]{}, 245));

        // Reporting is turned off only when the value equals one particular string. An absent key,
        // any other string, or a non-String value such as a `Boolean` leaves it on, because
        // `String.equals` is false for other types.
        boolean bIsReportJinFenBi;
        if (param.get(StringDecoder.decodeWithResId(new byte[]{}, 69)) != null) {
            Object isReport = param.get(ORIM.decode(new byte[]{}, 159));
            if (StringDecoder.decodeWithResId(new byte[]{}, 207).equals(isReport)) {
                bIsReportJinFenBi = false;
            } else {
                bIsReportJinFenBi = true;
            }
        } else {
            bIsReportJinFenBi = true;
        }

        if (param.get(ORIM.decode(new byte[]{}, 68)) != null) {
            // The cast throws `ClassCastException` when the value is not a `String`.
            channelInfo = (String) param.get(ORIM.decode(new byte[]{}, 216));
        }

        // A null or empty value leaves `extraParams` as it was, which may still hold the value
        // from an earlier order.
        if (channelInfo != null && !channelInfo.isEmpty()) {
            if (extraParams == null) {
                extraParams = new HashMap<>();
            }
            try {
                // On a parse failure, `extraParams` keeps the map it held before this step, and
                // the JSON is not added to `orderTempInfo`.
                extraParams = PreferenceUtil.parseJsonMap(channelInfo);
                orderTempInfo.put(ORIM.decode(new byte[]{}, 197), channelInfo);
            } catch (Exception e) {
                AppLog2.debugTagged(ORIM.decode(new byte[]{}, 66), ORIM.decode(new byte[]{}, 127) + e);
            }

        }

        sendPayEvent(
                pName,
                price,
                payType,
                vipLevel,
                desc,
                roleLevel,
                rolevipDesc,
                pid,
                roleId,
                extraParams,
                bIsReportJinFenBi);


        if (param != null) {
            // The default pay type is added only when the key is absent, so a pay type supplied by
            // the caller is sent unchanged.
            if (!param.containsKey(StringDecoder.decodeWithResId(new byte[]{}, 154))) {
                Integer argDefValue = getDefaultPayType();
                param.put(ORIM.decode(new byte[]{}, 122), argDefValue);
            }

            JSONObject jsonObject = new JSONObject(param);
            String msg = StringDecoder.decodeWithResId(new byte[]{}, 130) + jsonObject.toString();
            AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 189), msg);
            // The SDK receives every entry of the map, not only the fields read above.
            PaySdkFacade.sendOrderJson(jsonObject.toString());

        }
    }


    /**
     * Sends the order-placed event with reporting on and no extra fields, then starts payment with
     * `amount` used as the fee code in `orderPay(String, String)`. `roleId` is used only in the
     * event.
     */
    public void orderPay(String amount, int achType, int storeType, String vipLevel, String desc, int roleLevel,
                         String rolevipDesc, String pid, String note, String roleId) {
        Log.d(ORIM.decode(new byte[]{}, 4), ORIM.decode(new byte[]{}, 107));
        sendPayEvent(amount, achType, storeType, vipLevel, desc, roleLevel, rolevipDesc, pid, roleId, null, true);
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 174), StringDecoder.decodeWithResId(new byte[]{}, 58));
        orderPay(amount, note);
    }

    /**
     * Normalises a string order map and passes it to `orderPay(Map)`. When `money` is nonzero,
     * amount, name and possibly note are filled in from the default fee table, and the method
     * stops without ordering if the fee code is unknown. It parses optional extra JSON into
     * `extraParams`, applies the special case for channel code 106, and resets `extraParams` after
     * the order. `orderInfo` itself is modified.
     */
    public void orderPay(int money, HashMap<String, String> orderInfo) {
        Object channelObj = orderInfo.get(ORIM.decode(new byte[]{}, 32));
        String extraParam = "";
        // A missing channel value parses as 0. A non-numeric one throws `NumberFormatException`.
        int channelCode = Integer.parseInt(channelObj == null ? "0"
                : orderInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 98)));
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 174), StringDecoder.decodeWithResId(new byte[]{}, 31) + channelCode);

        String feeCode;
        if (orderInfo.get(ORIM.decode(new byte[]{}, 97)) == null) {
            feeCode = StringDecoder.decodeWithResId(new byte[]{}, 120);
        } else {
            feeCode = orderInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 126));
        }
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 37), StringDecoder.decodeWithResId(new byte[]{}, 130) + feeCode);

        String productName = orderInfo.get(ORIM.decode(new byte[]{}, 163)) == null ? ""
                : orderInfo.get(ORIM.decode(new byte[]{}, 247));
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 207), ORIM.decode(new byte[]{}, 128) + productName);

        int price = Integer.parseInt(orderInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 217)) == null
                ? ORIM.decode(new byte[]{}, 11)
                : orderInfo.get(ORIM.decode(new byte[]{}, 200)));
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 159), ORIM.decode(new byte[]{}, 193) + price);

        String vipLevel = orderInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 91)) == null ? ""
                : orderInfo.get(ORIM.decode(new byte[]{}, 5));
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 182), ORIM.decode(new byte[]{}, 17) + vipLevel);

        if (orderInfo.get(ORIM.decode(new byte[]{}, 145)) != null) {
            String ignored = orderInfo.get(ORIM.decode(new byte[]{}, 197));
        }

        int roleLevel = Integer.parseInt(orderInfo.get(ORIM.decode(new byte[]{}, 37)) == null
                ? StringDecoder.decodeWithResId(new byte[]{}, 235)
                : orderInfo.get(ORIM.decode(new byte[]{}, 91)));
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 243), ORIM.decode(new byte[]{}, 233) + roleLevel);

        String level = orderInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 77)) == null ? ""
                : orderInfo.get(ORIM.decode(new byte[]{}, 254));
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 68), StringDecoder.decodeWithResId(new byte[]{}, 88) + level);

        String roleId = orderInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 236)) == null ? ""
                : orderInfo.get(ORIM.decode(new byte[]{}, 154));
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 66), StringDecoder.decodeWithResId(new byte[]{}, 129) + roleId);

        String roleName = orderInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 254)) == null ? ""
                : orderInfo.get(ORIM.decode(new byte[]{}, 105));
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 13), StringDecoder.decodeWithResId(new byte[]{}, 118) + roleName);

        String exInfo;
        if (orderInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 56)) == null) {
            exInfo = "";
        } else {
            exInfo = orderInfo.get(ORIM.decode(new byte[]{}, 228));
        }
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 112), ORIM.decode(new byte[]{}, 100) + exInfo);

        String extendInfo = orderInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 185)) == null ? ""
                : orderInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 107));
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 186), ORIM.decode(new byte[]{}, 69) + extendInfo);

        String displayInfo = orderInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 204)) == null
                ? ORIM.decode(new byte[]{}, 39)
                : orderInfo.get(ORIM.decode(new byte[]{}, 212));
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 184), ORIM.decode(new byte[]{}, 150) + displayInfo);

        if (orderInfo.get(ORIM.decode(new byte[]{}, 104)) != null) {
            extraParam = orderInfo.get(ORIM.decode(new byte[]{}, 18));
        }
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 66), StringDecoder.decodeWithResId(new byte[]{}, 206) + extraParam);

        // A `money` of 0 skips the fee lookup, so the map keeps whatever amount and name the
        // caller supplied.
        if (money == 0) {
            AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 51), ORIM.decode(new byte[]{}, 209) + money);
        } else {
            AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 128), StringDecoder.decodeWithResId(new byte[]{}, 234) + money);
            // With no fee table for the default pay type, the lookup is skipped and the order
            // still goes ahead.
            FeeInfo feeInfo = getDefaultFeeInfo();
            if (feeInfo != null) {
                FeeInfo.FeeEntry feeEntry = feeInfo.getFeeEntry(feeCode);
                // An unknown fee code ends the call: nothing is sent, and `extraParams` is not
                // reset.
                if (feeEntry == null) {
                    AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 155), StringDecoder.decodeWithResId(new byte[]{}, 17));
                    return;
                }
                int amount = feeEntry.getAmount();
                String name = feeEntry.getName();
                orderInfo.put(StringDecoder.decodeWithResId(new byte[]{}, 208), Integer.toString(amount));
                orderInfo.put(ORIM.decode(new byte[]{}, 213), name);
                // The fee entry's note is used only when the caller gave no `exInfo`. For example,
                // an empty `exInfo` with a note N stores N, while an `exInfo` of X keeps the
                // existing entry.
                if (exInfo == null || exInfo.length() <= 0) {
                    orderInfo.put(StringDecoder.decodeWithResId(new byte[]{}, 130), feeEntry.getNote());
                }
            }
        }

        if (extraParam != null && extraParam.length() > 0) {
            try {
                extraParams = PreferenceUtil.parseJsonMap(extraParam);
                orderTempInfo.put(StringDecoder.decodeWithResId(new byte[]{}, 132), extraParam);
            } catch (Exception e) {
                AppLog2.debugTagged(ORIM.decode(new byte[]{}, 110), StringDecoder.decodeWithResId(new byte[]{}, 79) + e.toString());
            }
        }

        // For channel code 106, a non-empty order id in the map replaces `feeCode` before the
        // prefix check.
        if (channelCode == 106) {
            if (orderInfo.containsKey(ORIM.decode(new byte[]{}, 79))) {
                String orderId = orderInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 99));
                if (!TextUtils.isEmpty(orderId)) {
                    feeCode = orderId;
                }
            }
            AppLog2.debugTagged(ORIM.decode(new byte[]{}, 136), StringDecoder.decodeWithResId(new byte[]{}, 26) + feeCode);
            // a fee code that does not start with a letter gets a prefixed copy
            if (!Character.isLetter(feeCode.charAt(0))) {
                String prefixedCode = StringDecoder.decodeWithResId(new byte[]{}, 237) + feeCode;
                orderInfo.put(StringDecoder.decodeWithResId(new byte[]{}, 168), prefixedCode);
                AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 238), StringDecoder.decodeWithResId(new byte[]{}, 169) + prefixedCode);

            }
        }

        // Passing a copy keeps the default pay-type entry that `orderPay(Map)` may add out of
        // `orderInfo`.
        orderPay(new HashMap<String, Object>(orderInfo));
        // Resetting here keeps the next order from reusing these extra fields. The early return on
        // an unknown fee code skips this step.
        extraParams = null;
    }


    /**
     * Returns the cached record for `orderid`, or null when it is absent or when the cache and
     * preferences are both empty. It always clears `orderTempInfo` first. With `bDel` false, the
     * returned map is the live cache entry, so changes to it affect the cache. With `bDel` true,
     * the entry is removed and the remaining records are rewritten to preferences, even when the
     * id was not present or nothing remains.
     */
    public HashMap<String, String> getPayGiftParam(String orderid, boolean bDel) {
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 30), StringDecoder.decodeWithResId(new byte[]{}, 176) + orderid);
        orderTempInfo.clear();
        if (payMapCache == null || payMapCache.isEmpty()) {
            payMapCache = PreferenceUtil.getNestedMap(ORIM.decode(new byte[]{}, 124));
            AppLog2.debugTagged(ORIM.decode(new byte[]{}, 78), StringDecoder.decodeWithResId(new byte[]{}, 136));
            //如果为空，则直接跳出
            if (payMapCache == null) {
                return null;
            }
        }

        HashMap<String, String> params = payMapCache.get(orderid);
        if (bDel) {
            AppLog2.debugTagged(ORIM.decode(new byte[]{}, 165), ORIM.decode(new byte[]{}, 42) + orderid);
            payMapCache.remove(orderid);
            // Each record is turned into a JSON object so that the whole cache can be stored as
            // one preferences map.
            HashMap<String, JSONObject> datas = new HashMap<>();
            for (String key : payMapCache.keySet()) {
                HashMap<String, String> payMap = payMapCache.get(key);
                JSONObject value = new JSONObject(payMap);
                datas.put(key, value);
            }
            PreferenceUtil.putMap(StringDecoder.decodeWithResId(new byte[]{}, 151), datas);
        }
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 12), ORIM.decode(new byte[]{}, 224) + payMapCache.size());

        return params;
    }


    /**
     * 向本地缓存订单数据
     */
    public void putPayMap(String orderid, HashMap<String, String> param) {
        // Files a copy of `param` under `orderid`, replacing any earlier record with that id, then
        // rewrites every record to preferences.
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 41), StringDecoder.decodeWithResId(new byte[]{}, 176));
        // The cache is loaded from preferences before adding to it, so a first write after
        // start-up keeps the records saved earlier instead of replacing them with a one-entry map.
        if (payMapCache == null || (payMapCache != null && payMapCache.isEmpty())) {
            AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 164), ORIM.decode(new byte[]{}, 190));
            payMapCache = PreferenceUtil.getNestedMap(ORIM.decode(new byte[]{}, 49));
            if (payMapCache == null) {
                AppLog2.debugTagged(ORIM.decode(new byte[]{}, 95), StringDecoder.decodeWithResId(new byte[]{}, 238));

                payMapCache = new HashMap<>();
            } else {
                AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 181), ORIM.decode(new byte[]{}, 146));

            }
        }
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 255), ORIM.decode(new byte[]{}, 223));

        // The clone is shallow, but the values are immutable `String`s, so later changes to
        // `param` do not reach the stored record.
        HashMap<String, String> oldParams = (HashMap<String, String>) param.clone();
        payMapCache.put(orderid, oldParams);
        HashMap<String, JSONObject> datas = new HashMap<>();
        for (String key : payMapCache.keySet()) {
            HashMap<String, String> payMap = payMapCache.get(key);
            JSONObject value = new JSONObject(payMap);
            datas.put(key, value);
        }
        if (!datas.isEmpty()) {
            PreferenceUtil.putMap(ORIM.decode(new byte[]{}, 238), datas);
        }
    }

    /**
     * Asks the server for an order's status on a new thread and always sends one analytics event
     * with device ids, two fixed fields and the order id. Two more fields are added only when the
     * response passes every check. A null or empty `orderid` is logged and ignored. Nothing is
     * returned to the caller.
     */
    public void checkAndReportPayOnAccount(final String orderid) {
        if (orderid == null || orderid.length() <= 0) {
            AppLog2.debugText(ORIM.decode(new byte[]{}, 109), StringDecoder.decodeWithResId(new byte[]{}, 159));
            return;
        }
        final HashMap<String, String> params = new HashMap<>();
        String ravn = DeviceInfo.getAndroidIdCompat();
        params.put(StringDecoder.decodeWithResId(new byte[]{}, 253), ravn);
        String dvcode = DeviceInfo.getDeviceSerial();
        params.put(ORIM.decode(new byte[]{}, 155), dvcode);
        params.put(ORIM.decode(new byte[]{}, 31), ORIM.decode(new byte[]{}, 228));
        params.put(StringDecoder.decodeWithResId(new byte[]{}, 73), ORIM.decode(new byte[]{}, 106));
        params.put(StringDecoder.decodeWithResId(new byte[]{}, 9), orderid);
        new Thread() {
            @Override
            public void run() {
                // The status request runs on the worker thread, so the caller is not blocked.
                final String res = OrderManager.getInstance3().requestOrderStatus(orderid);
                try {
                    if (!TextUtils.isEmpty(res)) {
                        AppLog2.debugText(ORIM.decode(new byte[]{}, 179), ORIM.decode(new byte[]{}, 242) + res);
                        JSONObject obj = new JSONObject(res);
                        // All four conditions must hold, and the last one parses a nested JSON
                        // string from the response. A malformed nested value throws
                        // `JSONException`, which sends the second event name with the fields
                        // gathered so far.
                        if (obj.has(ORIM.decode(new byte[]{}, 202))
                                && obj.getString(StringDecoder.decodeWithResId(new byte[]{}, 128)).equalsIgnoreCase(ORIM.decode(new byte[]{}, 171))
                                && obj.has(StringDecoder.decodeWithResId(new byte[]{}, 52))
                                && new JSONObject(obj.getString(StringDecoder.decodeWithResId(new byte[]{}, 53))).has(ORIM.decode(new byte[]{}, 168))) {
                            params.put(ORIM.decode(new byte[]{}, 205), obj.getString(StringDecoder.decodeWithResId(new byte[]{}, 232)));
                            params.put(StringDecoder.decodeWithResId(new byte[]{}, 191), obj.getString(ORIM.decode(new byte[]{}, 115)));
                        }
                    }
                    // Sent whether or not the fields were added, including when the response is
                    // empty.
                    AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getContext(), StringDecoder.decodeWithResId(new byte[]{}, 148), params);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getContext(), ORIM.decode(new byte[]{}, 233), params);
                }

            }
        }.start();
    }

    public int getPayOperator() {
        return PaySdkFacade.getPayOperatorCode();
    }

    public int getMarketType() {
        return PaySdkFacade.getMarketTypeCode();
    }

    /**
     * Null when no pay channel is registered for the default pay type, in which case the fee-based
     * order paths do nothing.
     */
    public FeeInfo getDefaultFeeInfo() {
        return getFeeInfo(getDefaultPayType());
    }

    public int getDefaultPayType() {
        return PaySdkFacade.getDefaultPayType();
    }

    public FeeInfo getFeeInfo(int payType) {
        PayChannel payChannel = PayManager2.getPayManager().getPayChannel(payType);
        if (payChannel != null) {
            return payChannel.getFeeInfo();
        }
        return null;
    }

    /**
     * Null until one of the listeners from `initCallbacks` has run.
     */
    public PayParams getPayParams() {
        return payParams;
    }


    /**
     * The callback goes to `PayManager2.setPayDoneCallback`. `initCallbacks` uses it to install
     * the process-kill callback.
     */
    public void setGameExitCallback(Runnable callback) {
        PayManager2.getPayManager().setPayDoneCallback(callback);
    }

    public void setOpenExitGameCallback(Runnable callback) {
        PayManager2.getPayManager().setOpenExitGameCallback(callback);
    }

    public boolean isExitGame() {
        return PayManager2.getPayManager().isExitGame();
    }

    public boolean isMoreGame() {
        return PayManager2.getPayManager().isMoreGame();
    }

    public boolean isCertificationed() {
        return PayManager2.getPayManager().isCertificationed();
    }

    public void openExitGame() {
        PayManager2.getPayManager().openExitGame();
    }

    public void openMoreGame() {
        PayManager2.getPayManager().openMoreGame();
    }

    public void openCertification(PayManager2.CertificationListener l) {
        PayManager2.getPayManager().openCertification(l);
    }

    public boolean openAppraise() {
        return PayManager2.getPayManager().openAppraise();
    }

    public boolean openMarket(String packageName) {
        return PayManager2.getPayManager().openMarket(packageName);
    }

    public void setCCertificationListener(PayManager2.CertificationListener callback) {
        PayManager2.getPayManager().setCCertificationListener(callback);
    }

    /**
     * Registration goes through `PaySdkFacade`, while the other callbacks are set on
     * `PayManager2`.
     */
    public void addPayResultCallback(PayManager2.PayStateListener callback) {
        PaySdkFacade.registerPayResultCallback(callback);
    }

    public void addPaySubResultCallback(PayManager2.SubResultCallback callback) {
        PayManager2.getPayManager().addPaySubResultCallback(callback);
    }

    public void queryAliPaySubResult(String goodId, StatusCallback callback) {
        OrderManager.getInstance3().submitOrder(goodId, callback);
    }


    /**
     * Same query with an empty good id.
     */
    public void queryAliPaySubResult(StatusCallback callback) {
        OrderManager.getInstance3().submitOrder("", callback);
    }

    public void orderPay(String param) {
        orderPay(param, "");
    }

    public void orderPay(String payCode, int numTradePridctId) {
        orderPay(payCode, numTradePridctId, getDefaultPayType(), "");
    }

    public void orderPay(String payCode, int numTradePridctId, String prideMsg) {
        int payType = getDefaultPayType();
        orderPay(payCode, numTradePridctId, payType, prideMsg);
    }

    /**
     * Looks up fee code `param` in the default fee table and starts payment with the entry's
     * amount and the default pay type. For example, a code whose entry has amount 600 leads to
     * `startPay(code, 600, defaultType, note, "")`. Without a fee table or a matching entry,
     * nothing happens and nothing is logged.
     */
    public void orderPay(String param, String note) {
        FeeInfo feeInfo = getDefaultFeeInfo();
        if (feeInfo != null) {
            FeeInfo.FeeEntry feeEntry = feeInfo.getFeeEntry(param);
            if (feeEntry != null) {
                int achType = feeEntry.getAmount();
                int payType = getDefaultPayType();
                orderPay(param, achType, payType, note);
            }
        }
    }

    /**
     * Same as the five-argument form with an empty product id.
     */
    public void orderPay(String payCode, int numTradePridctId, int numActiveId, String prideMsg) {
        PaySdkFacade.startPay(payCode, numTradePridctId, numActiveId, prideMsg, "");
    }

    public void orderPay(String payCode, int numTradePridctId, int numActiveId, String prideMsg, String productId) {
        PaySdkFacade.startPay(payCode, numTradePridctId, numActiveId, prideMsg, productId);
    }

    /**
     * Each call hands a new listener to `PaySdkFacade`, and `sendPayEvent` makes one such call per
     * order.
     */
    public void setTradeIdListener(PayManager2.OrderCallback tradeId) {
        PaySdkFacade.registerTradeIdListener(tradeId);
    }

    public void setUnshippedCallback(UnshippedCallback callback) {
        this.unshippedCallback = callback;
    }

    /**
     * The call to `PayManager2` is posted to the UI thread, so it runs later rather than before
     * this method returns.
     */
    public void setvivoPrivilegeGame(final Runnable runnable) {
        MainThread2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayManager2.getPayManager().setvivoPrivilegeGame(runnable);
            }
        });
    }

    /**
     * This method and the lifecycle methods after it forward their arguments unchanged to
     * `PayManager2` and do nothing else here.
     */
    public void activityOnCreate(Activity act) {
        PayManager2.getPayManager().activityOnCreate(act);
    }

    public void activityOnActivityResult(Activity param1, int param2, int param3, Intent param4) {
        PayManager2.getPayManager().activityOnActivityResult(param1, param2, param3, param4);
    }

    public void activityOnDestroy(Activity act) {
        PayManager2.getPayManager().activityOnDestroy(act);
    }

    public void activityOnNewIntent(Activity param1, Intent param2) {
        PayManager2.getPayManager().activityOnNewIntent(param1, param2);
    }

    public void activityOnPause(Activity act) {
        PayManager2.getPayManager().activityOnPause(act);
    }

    public void activityOnResume(Activity act) {
        PayManager2.getPayManager().activityOnResume(act);
    }

    public void activityOnStart(Activity act) {
        PayManager2.getPayManager().activityOnStart(act);
    }

    public void applicationOnCreate(Application param1) {
        PayManager2.getPayManager().applicationOnCreate(param1);
    }

    public void applicationAttachBaseContext(Application param1, Context param2) {
        PayManager2.getPayManager().applicationAttachBaseContext(param1, param2);
    }

    /**
     * `PayManager2` is initialised before the listeners are registered. Calling `init` again
     * registers another set of listeners.
     */
    public void init(Context activity) {

        PayManager2.getPayManager().init(activity);

        initCallbacks();
    }

    /**
     * Static setter used by the anonymous listeners. It returns the value it stored.
     */
    public static PayParams setPayParams(PayManager result, PayParams payParams) {
        result.payParams = payParams;
        return payParams;
    }

    /**
     * Reports a pay result. With a trade id, the cached record is fetched, and it is removed when
     * `payState` is 2 or 3 but kept when it is 1. If the record lacks one key, state fields are
     * added, the record is saved again on success, and `TjPayCharge` is sent. If it has another
     * key, it is only updated and saved. With no trade id, the current `orderTempInfo` is
     * time-stamped, sent with an empty order id, and cleared.
     */
    public void reportPayResult(String tradeId, int payPrice, int payState, int ordType) {
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 58), ORIM.decode(new byte[]{}, 19));
        HashMap<String, String> param = null;
        if (tradeId != null && tradeId.length() > 0) {
            // The fetch also clears `orderTempInfo` as a side effect of `getPayGiftParam`.
            param = getInstance().getPayGiftParam(tradeId, payState == 2 || payState == 3);
            if (param != null && !param.isEmpty() && !param.containsKey(StringDecoder.decodeWithResId(new byte[]{}, 30))) {
                AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 163), StringDecoder.decodeWithResId(new byte[]{}, 60));
                param.put(ORIM.decode(new byte[]{}, 62), ordType + "");
                param.put(StringDecoder.decodeWithResId(new byte[]{}, 129), payState + "");
                AppLog2.debugTagged(ORIM.decode(new byte[]{}, 203), StringDecoder.decodeWithResId(new byte[]{}, 88));
                param.put(ORIM.decode(new byte[]{}, 104), StringDecoder.decodeWithResId(new byte[]{}, 100));
                // Only a successful result writes the updated record back. For failed or cancelled
                // results the record has already been removed by the fetch.
                if (payState == 1) {
                    getInstance().putPayMap(tradeId, param);
                }
                TjPayCharge(param, "" + payPrice, payState, tradeId, ordType);
                return;
            }
            if (param != null && !param.isEmpty() && param.containsKey(ORIM.decode(new byte[]{}, 25))) {
                AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 199), StringDecoder.decodeWithResId(new byte[]{}, 172));
                param.put(StringDecoder.decodeWithResId(new byte[]{}, 150), ordType + "");
                param.put(ORIM.decode(new byte[]{}, 232), payState + "");
                if (payState == 1) {
                    getInstance().putPayMap(tradeId, param);
                }
            }
            if (param == null) {
                AppLog2.debugTagged(ORIM.decode(new byte[]{}, 61), StringDecoder.decodeWithResId(new byte[]{}, 191));
            }
            return;
        }
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 88), StringDecoder.decodeWithResId(new byte[]{}, 221));
        param = getInstance().getOrderTempInfo();
        // `getOrderTempInfo` returns the field, which is never null, so this read cannot throw. An
        // empty map makes the order id end in "null".
        String orderid = StringDecoder.decodeWithResId(new byte[]{}, 226) + param.get(StringDecoder.decodeWithResId(new byte[]{}, 120));
        AppLog2.debugMessage(ORIM.decode(new byte[]{}, 5), orderid);
        if (param != null && !param.isEmpty()) {
            AppLog2.debugTagged(ORIM.decode(new byte[]{}, 190), StringDecoder.decodeWithResId(new byte[]{}, 247));
            long currentTime = System.currentTimeMillis();
            String xCurrentTime = String.valueOf(currentTime);
            param.put(ORIM.decode(new byte[]{}, 109), xCurrentTime);
            // This path sends an empty order id and clears the temporary record afterwards, so the
            // same record is not sent twice.
            TjPayCharge(param, "" + payPrice, payState, "", ordType);
            getInstance().clearOrderTempInfo();
            return;
        }
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 68), StringDecoder.decodeWithResId(new byte[]{}, 61));

    }

    /**
     * Verifies an order with the server on a new thread. It sends a GET request to a URL from
     * `DeviceInfo.decryptValue` with the JSON holding the order id appended through `StringCodec`.
     * The response must pass status checks at the top level and in its nested data object to
     * record success (0); a failed check records failure (1). An empty response or a JSON error
     * records nothing. `orderid` must not be null.
     */
    public void checkOrderId(final String orderid) {
        if (orderid.length() <= 0)
            return;
        new Thread() {
            @Override
            public void run() {
                final String queryUrl = DeviceInfo.decryptValue(StringDecoder.decodeWithResId(new byte[]{}, 204), ORIM.decode(new byte[]{}, 0));
                JSONObject obj = new JSONObject();
                try {
                    obj.put(ORIM.decode(new byte[]{}, 155), orderid);
                    final String params = queryUrl + StringCodec.encodeFromString(obj.toString());
                    HttpRequester mHttpTool = new HttpRequester();
                    String backconfig = mHttpTool.getSync(params).getText();
                    if (!TextUtils.isEmpty(backconfig)) {

                        JSONObject resObj = new JSONObject(backconfig);
                        if (!resObj.has(StringDecoder.decodeWithResId(new byte[]{}, 139))
                                || !resObj.getString(ORIM.decode(new byte[]{}, 45)).equalsIgnoreCase(StringDecoder.decodeWithResId(new byte[]{}, 145))
                                || !resObj.has(StringDecoder.decodeWithResId(new byte[]{}, 15))) {
                            AppLog2.debugText(ORIM.decode(new byte[]{}, 63), backconfig);
                            recordOrder(orderid, 1);
                            return;
                        }
                        // The data value is itself a JSON string, parsed again here.
                        JSONObject dataObj = new JSONObject(resObj.getString(ORIM.decode(new byte[]{}, 6)));
                        if (!dataObj.has(ORIM.decode(new byte[]{}, 134))
                                || !dataObj.getString(StringDecoder.decodeWithResId(new byte[]{}, 198)).equalsIgnoreCase(StringDecoder.decodeWithResId(new byte[]{}, 236))) {
                            recordOrder(orderid, 1);
                            return;
                        }
                        recordOrder(orderid, 0);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 订单处理（记录是否成功）
     */
    public void recordOrder(String orderid, int status) {
        PayParams params = null;
        String tag;
        String msg;
        if (status == 0) {
            params = OrderManager.getInstance3().getOrderInfo(orderid);
            if (params != null) {
                params.setErrorCode(0);
                PayManager2.getPayManager().submitOrder(params);
                return;
            }
            PayParams newParams = new PayParams();
            newParams.setReturnUrl(StringDecoder.decodeWithResId(new byte[]{}, 61));
            newParams.setMerchantId(orderid);
            newParams.setErrorCode(0);
            PayManager2.getPayManager().submitOrder(newParams);
            tag = ORIM.decode(new byte[]{}, 83);
            msg = ORIM.decode(new byte[]{}, 115);
        } else {
            params = OrderManager.getInstance3().getOrderInfo(orderid);
            if (params != null) {
                params.setErrorCode(1);
                PayManager2.getPayManager().submitOrder(params);
                return;
            }
            PayParams newParams = new PayParams();
            newParams.setReturnUrl(ORIM.decode(new byte[]{}, 223));
            newParams.setMerchantId(orderid);
            newParams.setErrorCode(1);
            PayManager2.getPayManager().submitOrder(newParams);
            tag = StringDecoder.decodeWithResId(new byte[]{}, 203);
            msg = StringDecoder.decodeWithResId(new byte[]{}, 10);
        }
        AppLog2.debugText(tag, msg);
    }

    /**
     * Consumes an order on a worker thread and blocks the caller until the thread finishes. It
     * returns a JSON string of five fields, "" when no order was consumed, or null when building
     * the JSON threw. The one-element array lets the worker's result be seen after `await`.
     */
    public String consumeOrderLocked(final String orderid) {
        final CountDownLatch latch = new CountDownLatch(1);
        final String[] result = new String[1];
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OrderInfo payResult = OrderManager.getInstance3().consumeOrder(orderid);
                    if (payResult == null) {
                        result[0] = "";
                    } else {
                        JSONObject object = new JSONObject();
                        object.put(StringDecoder.decodeWithResId(new byte[]{}, 96), payResult.getOrderId());
                        object.put(StringDecoder.decodeWithResId(new byte[]{}, 87), payResult.getProductId());
                        object.put(StringDecoder.decodeWithResId(new byte[]{}, 94), payResult.getAmount());
                        object.put(StringDecoder.decodeWithResId(new byte[]{}, 21), payResult.getStatus());
                        object.put(ORIM.decode(new byte[]{}, 127), payResult.getPayTime());
                        result[0] = object.toString();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Counting down in `finally` means the caller wakes up even when building the
                    // JSON fails.
                    latch.countDown();
                }
            }
        }).start();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String logStr = ORIM.decode(new byte[]{}, 115) + result[0];
        AppLog2.debugTagged(ORIM.decode(new byte[]{}, 51), logStr);
        return result[0];
    }

    /**
     * Blocking form of the unshipped-order query. It returns a JSON object with code 200 and an
     * array of orders, or -1 and an empty array when none are found. It returns null when a
     * `JSONException` prevents the result from being set.
     */
    public String getUnshippedOrderList() {
        final CountDownLatch latch = new CountDownLatch(1);
        final String[] result = new String[1];
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                List<OrderInfo> list = OrderManager.getInstance3().getUnshippedOrders();
                try {
                    if (list != null && list.size() != 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject item = new JSONObject();
                            item.put(StringDecoder.decodeWithResId(new byte[]{}, 60), list.get(i).getOrderId());
                            item.put(ORIM.decode(new byte[]{}, 15), list.get(i).getProductId());
                            item.put(StringDecoder.decodeWithResId(new byte[]{}, 186), list.get(i).getProductName());
                            item.put(ORIM.decode(new byte[]{}, 206), list.get(i).getAmount());
                            item.put(StringDecoder.decodeWithResId(new byte[]{}, 34), list.get(i).getPayType());
                            item.put(StringDecoder.decodeWithResId(new byte[]{}, 11), list.get(i).getStatus());
                            item.put(StringDecoder.decodeWithResId(new byte[]{}, 27), list.get(i).getCreateTime());
                            array.put(i, item);
                        }
                        object.put(ORIM.decode(new byte[]{}, 11), 200);
                        object.put(StringDecoder.decodeWithResId(new byte[]{}, 56), array);
                    } else {
                        object.put(ORIM.decode(new byte[]{}, 184), -1);
                        object.put(StringDecoder.decodeWithResId(new byte[]{}, 89), new JSONArray());
                    }
                    result[0] = object.toString();
                } catch (JSONException e) {
                    AppLog2.debugTagged(ORIM.decode(new byte[]{}, 155), StringDecoder.decodeWithResId(new byte[]{}, 238) + e.toString());
                } finally {
                    latch.countDown();
                }
            }
        }).start();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String logStr = ORIM.decode(new byte[]{}, 118) + result[0];
        AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 96), logStr);
        return result[0];
    }

    /**
     * Non-blocking form. The result goes to `unshippedCallback` with code 1 or 0, or -1 with an
     * empty error object after a JSON failure. Nothing is reported when no callback is set.
     */
    public void getUnshippedOrderListInThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                List<OrderInfo> list = OrderManager.getInstance3().getUnshippedOrders();
                try {
                    int code;
                    if (list != null && list.size() != 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject item = new JSONObject();
                            item.put(StringDecoder.decodeWithResId(new byte[]{}, 162), list.get(i).getOrderId());
                            item.put(StringDecoder.decodeWithResId(new byte[]{}, 237), list.get(i).getProductId());
                            item.put(ORIM.decode(new byte[]{}, 226), list.get(i).getProductName());
                            item.put(ORIM.decode(new byte[]{}, 206), list.get(i).getAmount());
                            item.put(StringDecoder.decodeWithResId(new byte[]{}, 166), list.get(i).getPayType());
                            item.put(StringDecoder.decodeWithResId(new byte[]{}, 157), list.get(i).getStatus());
                            item.put(ORIM.decode(new byte[]{}, 193), list.get(i).getCreateTime());
                            array.put(i, item);
                        }
                        object.put(ORIM.decode(new byte[]{}, 162), 200);
                        object.put(ORIM.decode(new byte[]{}, 63), array);
                        code = 1;
                    } else {
                        object.put(ORIM.decode(new byte[]{}, 245), -1);
                        object.put(ORIM.decode(new byte[]{}, 215), new JSONArray());
                        code = 0;
                    }
                    AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 124), ORIM.decode(new byte[]{}, 254) + object.toString());
                    if (getUnshippedCallback(PayManager.this) != null) {
                        getUnshippedCallback(PayManager.this).onUnshipped(code, object.toString());
                    }
                    // Returning here skips the error result below, so the callback runs only once
                    // per query.
                    return;
                } catch (JSONException e) {
                    // falls through to the error result below
                }
                try {
                    JSONObject errorObject = new JSONObject();
                    errorObject.put(StringDecoder.decodeWithResId(new byte[]{}, 167), -1);
                    errorObject.put(ORIM.decode(new byte[]{}, 176), new JSONArray());
                    if (getUnshippedCallback(PayManager.this) != null) {
                        getUnshippedCallback(PayManager.this).onUnshipped(-1, errorObject.toString());
                    }
                } catch (JSONException e) {
                    // nothing is reported when the error result cannot be built
                }
            }
        }).start();
    }


    /**
     * Does nothing when `DialogManager` has no approve dialog set.
     */
    public void showApproveCommonDialog() {
        ApproveDialog approveDialog = DialogManager.approveDialog;
        if (approveDialog != null) {
            approveDialog.show();
        }
    }

    /**
     * Shows the payment-failure choices for `params`. Dismissing sends an analytics event built
     * from `orderTempInfo`, when it is not empty, and passes `params` with error code 2 to
     * `handleOrderResult`. Each of channels 11 and 10 that is initialised gets a button that
     * retries the order through `orderPay(Map)` on that channel. With two ready channels the
     * dialog is shown; with one, payment restarts on it directly; with none, nothing happens.
     */
    public void showPayFailDialog(Context context, final PayParams params) {
        final ActionDialog dialog = new ActionDialog(context);
        PayChannel iqyChannel = PayManager2.getPayManager().getPayChannel(11);
        PayChannel vivoChannel = PayManager2.getPayManager().getPayChannel(10);
        final String mQueryOrderUrl = params.getReturnUrl();
        // The map is a snapshot, so each retry builds its own `PayParams` from it and the two
        // buttons do not share state.
        final HashMap<String, String> param = PayParams.toMap(params);
        dialog.setDismissListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> orderTempInfo = PayManager.this.getOrderTempInfo();
                if (orderTempInfo != null && !orderTempInfo.isEmpty()) {
                    final HashMap<String, String> eventParams = new HashMap<String, String>();
                    String ravn = DeviceInfo.getAndroidIdCompat();
                    eventParams.put(ORIM.decode(new byte[]{}, 47), ravn);
                    String dvcode = DeviceInfo.getDeviceSerial();
                    eventParams.put(StringDecoder.decodeWithResId(new byte[]{}, 155), dvcode);
                    eventParams.put(StringDecoder.decodeWithResId(new byte[]{}, 205), orderTempInfo.get(ORIM.decode(new byte[]{}, 88)));
                    eventParams.put(ORIM.decode(new byte[]{}, 12), orderTempInfo.get(ORIM.decode(new byte[]{}, 180)));
                    eventParams.put(ORIM.decode(new byte[]{}, 186), orderTempInfo.get(ORIM.decode(new byte[]{}, 196)));
                    eventParams.put(StringDecoder.decodeWithResId(new byte[]{}, 218), orderTempInfo.get(ORIM.decode(new byte[]{}, 119)));
                    eventParams.put(StringDecoder.decodeWithResId(new byte[]{}, 234), orderTempInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 251)));
                    eventParams.put(StringDecoder.decodeWithResId(new byte[]{}, 244), orderTempInfo.get(ORIM.decode(new byte[]{}, 131)));
                    String extra = orderTempInfo.get(StringDecoder.decodeWithResId(new byte[]{}, 212));
                    if (extra != null && extra.length() > 0) {
                        try {
                            HashMap<String, String> extraMap = PreferenceUtil.parseJsonMap(extra);
                            eventParams.putAll(extraMap);
                        } catch (Exception e) {
                            String logStr = StringDecoder.decodeWithResId(new byte[]{}, 32) + e.toString();
                            AppLog2.debugTagged(StringDecoder.decodeWithResId(new byte[]{}, 61), logStr);
                        }

                    }
                    AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getContext(), StringDecoder.decodeWithResId(new byte[]{}, 42), eventParams);
                }
                // Set after the event, so the result handed to `PayManager2` always carries error
                // code 2 on dismissal.
                params.setErrorCode(2);

                PayManager2.getPayManager().handleOrderResult(params);
                dialog.dismiss();
            }
        });
        int paytype = 0;
        if (iqyChannel != null && iqyChannel.isInited()) {
            final PayParams newParams = new PayParams(param);
            // Retries use pay version 2 and the channel's pay type, and the rest of the fields
            // come from the snapshot.
            newParams.setPayVersion(2);
            newParams.setPayType(11);
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Map<String, Object> orderParam = new HashMap<String, Object>();
                    String pname = newParams.getChannel();
                    orderParam.put(StringDecoder.decodeWithResId(new byte[]{}, 78), pname);
                    Integer price = newParams.getRetryCount();
                    orderParam.put(StringDecoder.decodeWithResId(new byte[]{}, 37), price);
                    String cUrl = mQueryOrderUrl;
                    orderParam.put(StringDecoder.decodeWithResId(new byte[]{}, 66), cUrl);
                    Integer payType = newParams.getPayType();
                    orderParam.put(ORIM.decode(new byte[]{}, 226), payType);

                    String extras = newParams.getProductName();
                    orderParam.put(ORIM.decode(new byte[]{}, 23), extras);
                    PayManager.this.orderPay(orderParam);
                }
            });
            ++paytype;
        }
        if (vivoChannel != null && vivoChannel.isInited()) {
            final PayParams newParams = new PayParams(param);
            newParams.setPayVersion(2);
            newParams.setPayType(10);
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Map<String, Object> orderParam = new HashMap<String, Object>();
                    String pname = newParams.getChannel();
                    orderParam.put(ORIM.decode(new byte[]{}, 37), pname);
                    Integer price = newParams.getRetryCount();
                    orderParam.put(ORIM.decode(new byte[]{}, 109), price);
                    String cUrl = mQueryOrderUrl;
                    orderParam.put(ORIM.decode(new byte[]{}, 159), cUrl);
                    Integer payType = newParams.getPayType();
                    orderParam.put(StringDecoder.decodeWithResId(new byte[]{}, 58), payType);

                    String extras = newParams.getProductName();
                    orderParam.put(ORIM.decode(new byte[]{}, 46), extras);
                    PayManager.this.orderPay(orderParam);
                }
            });
            ++paytype;
        }
        // `paytype` counts the initialised channels. For example, only channel 10 ready gives a
        // count of 1, so payment starts on 10 with no dialog.
        if (paytype > 1) {
            dialog.show();
        } else if (paytype == 1) {
            // The single-channel path bypasses `orderPay(Map)`, so no order-placed event or
            // temporary record is created. The price is passed as the product id text.
            PaySdkFacade.startPay(params.getChannel(),
                    params.getRetryCount(),
                    (iqyChannel != null && iqyChannel.isInited()) ? 11 : 10,
                    params.getProductName(),
                    params.getPrice() + "");
        }
    }

}
