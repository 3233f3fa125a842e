package pay.callback;

import pay.model.FeeInfo;
import pay.model.PayResult;

public interface PayResultCallback {

    /**
     * Payment result callback
     *
     * @param accountResult the payment result
     * @param pfi Configuration object of the order
     */
    public void onResult(PayResult accountResult, FeeInfo pfi);
}
