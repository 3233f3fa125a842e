/*
 * Runnable posted by PayChannel after a payment. When it runs, it asks OrderManager to poll the
 * held merchant id and report back through a new RetryCallback.
 */
package app.pay.order;

final class RetryRunnable implements Runnable {
    final String merchantId;

    RetryRunnable(PayChannel h, String str) {
        this.merchantId = str;
    }

    @Override
    public void run() {
        OrderManager orderManager = OrderManager.getInstance3();
        orderManager.pollOrderUntilPaid(this.merchantId, new RetryCallback(this));
    }
}
