/*
 * Handles the outcome of an order poll started by RetryRunnable. On a successful result it removes
 * the order's merchant id from the OrderManager store and saves the result message against that
 * id.
 */
package app.pay.order;

import pay.callback.PayResultCallback;
import pay.model.FeeInfo;
import pay.model.PayResult;
import com.zc.dc.StringDecoder;

class RetryCallback implements PayResultCallback {

        private final RetryRunnable retryRunnable;

        RetryCallback(RetryRunnable runnable) {
            this.retryRunnable = runnable;
        }

        @Override
        public void onResult(PayResult result, FeeInfo pfi) {
            // A null or failed result leaves the store unchanged.
            if (result != null && result.isSuccess()) {
                String channelId = StringDecoder.decode(new byte[]{}, 101);

                OrderManager.getInstance3().removeFromStore(channelId, retryRunnable.merchantId);
                OrderManager.getInstance3().saveStoredValue(result.getMessage(), retryRunnable.merchantId);
            }
        }
    }
