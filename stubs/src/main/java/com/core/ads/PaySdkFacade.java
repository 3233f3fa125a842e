// Stand-in for the game shell's pay SDK facade (billing, not rebuilt). It takes each order, gives it an order id (told
// to the trade-id listener) and pays it through the payment stand-in (pay.channel.PaymentChannel), which answers unpaid
// unless a test's own call says paid; the answer goes to the pay-state listeners (app.pay.order.PayManager2) as the
// order's error code: 0 paid, 1 not paid. No operator or market is known and the default pay type is 0.
package com.core.ads;

import java.util.UUID;

import app.pay.order.OrderManager;
import app.pay.order.PayManager2;
import app.pay.order.PayParams;
import pay.channel.PaymentChannel;
import pay.model.PayOrder;

public final class PaySdkFacade {
    public static final int DEFAULT_PAY_TYPE = 0;
    private static PayManager2.OrderCallback tradeIdListener;

    private PaySdkFacade() {
    }

    public static int getPayOperatorCode() {
        return 0;
    }

    public static int getMarketTypeCode() {
        return 0;
    }

    public static int getDefaultPayType() {
        return DEFAULT_PAY_TYPE;
    }

    public static void registerPayResultCallback(PayManager2.PayStateListener listener) {
        PayManager2.getPayManager().addPayStateListener(listener);
    }

    public static void registerTradeIdListener(PayManager2.OrderCallback listener) {
        tradeIdListener = listener;
    }

    /** An order as the game's JSON: paid as one order of its pay SDK's default type, amount 0. */
    public static void sendOrderJson(String orderJson) {
        startPay("", 0, DEFAULT_PAY_TYPE, orderJson, "");
    }

    public static void startPay(String payCode, int amount, int payType, String message, String productId) {
        PayParams params = new PayParams();
        params.setMerchantId(UUID.randomUUID().toString().replace("-", ""));
        params.setProductName(payCode);
        params.setPrice(amount);
        params.setPayType(payType);
        params.setSubject(message);
        params.putExtra("productId", productId);
        OrderManager.getInstance3().recordOrder(params);
        if (tradeIdListener != null) {
            tradeIdListener.onSuccess(params);
        }
        PayOrder order = new PayOrder.PayOrderBuilder().setOrderId(params.getMerchantId()).setProductName(payCode).build();
        PaymentChannel.pay(order, amount, (result, fee) -> {
            params.setErrorCode(result.getResultCode());
            params.setStatusMessage(result.getMessage());
            PayManager2.getPayManager().handleOrderResult(params);
        });
    }
}
