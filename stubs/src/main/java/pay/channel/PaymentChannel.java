// Stand-in for the game shell's payment channel SDK (billing, not rebuilt): it takes orders and answers each one
// unpaid (result code 1). Only a test's own call (answerPaid) makes it answer paid (result code 0).
package pay.channel;

import android.os.Handler;
import android.os.Looper;

import pay.callback.PayResultCallback;
import pay.model.FeeInfo;
import pay.model.PayOrder;
import pay.model.PayResult;

public final class PaymentChannel {
    public static final int RESULT_PAID = 0;
    public static final int RESULT_UNPAID = 1;
    private static boolean answerPaid;

    private PaymentChannel() {}

    /** For tests only: whether the next orders answer paid. */
    public static void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static void pay(PayOrder order, int amount, PayResultCallback callback) {
        boolean paid = answerPaid;
        PayResult result = new PayResult.PayResultBuilder()
                .setOrderId(order.getOrderId())
                .setProductName(order.getProductName())
                .setResultCode(paid ? RESULT_PAID : RESULT_UNPAID)
                .setSuccess(paid)
                .setMessage(paid ? "paid" : "not paid")
                .build();
        FeeInfo fee = new FeeInfo();
        fee.setPrice(String.valueOf(amount));
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result, fee));
    }
}
