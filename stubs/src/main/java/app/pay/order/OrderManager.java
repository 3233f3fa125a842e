// Stand-in for the game shell's order service client (the pay SDK's order API, billing, not rebuilt). Its local order
// store (codes kept per key, values per order, in the app's preferences) works for real; the service itself is not
// there: asking an order's state answers through the payment stand-in (pay.channel.PaymentChannel: unpaid unless a
// test's own call says paid), an order's status text is empty, nothing is left unshipped or to consume.
package app.pay.order;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.sdk.ActivityHolder;
import app.sdk.pay.model.OrderInfo;
import pay.callback.PayResultCallback;
import pay.callback.StatusCallback;
import pay.channel.PaymentChannel;
import pay.model.FeeInfo;
import pay.model.PayOrder;
import pay.model.PayResult;

public final class OrderManager {

    public interface OrderListener {
        void onOrder(PayResult result, FeeInfo feeInfo);
    }

    private static final OrderManager INSTANCE = new OrderManager();
    private final Map<String, PayParams> orders = new HashMap<>();
    private OrderListener callback;

    private OrderManager() {
    }

    public static OrderManager getInstance3() {
        return INSTANCE;
    }

    public void setCallback(OrderListener listener) {
        callback = listener;
    }

    /** Keeps an order the pay SDK took (by its merchant id). */
    public void recordOrder(PayParams params) {
        orders.put(params.getMerchantId(), params);
    }

    public PayParams getOrderInfo(String orderId) {
        return orders.get(orderId);
    }

    public boolean isVersionBlocked() {
        return false;
    }

    // ---- the local store ----

    private SharedPreferences prefs() {
        return ActivityHolder.getInstance().getContext().getSharedPreferences("pay_orders", Context.MODE_PRIVATE);
    }

    private List<String> codes(String key) {
        String stored = prefs().getString(key, "");
        return stored.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split(",")));
    }

    public void appendToStore(String key, String code) {
        List<String> codes = codes(key);
        if (!codes.contains(code)) {
            codes.add(code);
            prefs().edit().putString(key, String.join(",", codes)).apply();
        }
    }

    public boolean containsInStore(String key, String code) {
        return codes(key).contains(code);
    }

    public void removeFromStore(String key, String code) {
        List<String> codes = codes(key);
        if (codes.remove(code)) {
            prefs().edit().putString(key, String.join(",", codes)).apply();
        }
    }

    public void saveStoredValue(String value, String orderId) {
        prefs().edit().putString("order:" + orderId, value).apply();
    }

    // ---- the order service ----

    /** Asks the payment stand-in whether the order is paid; its answer goes to the callback. */
    public void pollOrderUntilPaid(String orderId, PayResultCallback resultCallback) {
        PayParams params = orders.get(orderId);
        PayOrder order = new PayOrder.PayOrderBuilder().setOrderId(orderId)
                .setProductName(params == null ? "" : params.getProductName()).build();
        PaymentChannel.pay(order, params == null ? 0 : (int) params.getPrice(), (result, fee) -> {
            resultCallback.onResult(result, fee);
            if (callback != null) {
                callback.onOrder(result, fee);
            }
        });
    }

    public String requestOrderStatus(String orderId) {
        return "";
    }

    public OrderInfo consumeOrder(String orderId) {
        return null;
    }

    public List<OrderInfo> getUnshippedOrders() {
        return new ArrayList<>();
    }

    /** A subscription's result: not paid. */
    public void submitOrder(String goodsId, StatusCallback statusCallback) {
        statusCallback.onStatus(false, "not paid");
    }
}
