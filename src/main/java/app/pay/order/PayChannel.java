package app.pay.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zc.dc.ORIM;

import app.asset.loader.AppLog2;
import app.asset.loader.MainThread2;
import app.asset.loader.HandlerUtils;
import app.ads.sdk.ActivityHolder;
import app.ui.toast.ToastUtils;
import pay.model.FeeInfo;
import pay.model.PayResult;
import com.zc.dc.StringDecoder;

/**
 * Abstract class of payment channel
 */
public abstract class PayChannel {


    public interface PayFinishListener {
        void onFinish(PayParams payParams);

    }

    /**
     * Payment configuration information
     */
    public ConfigXmlParser mFeeInfo = null;


    /**
     * Whether the channel has been initialized
     */
    public boolean mIsInited = false;
    private boolean initFinished= false;

    /**
     * Payment record of this channel
     */
    public UsageTracker mPayAgentRecord = null;



    private PayFinishListener finishListener;

    public abstract int getPayAttribute();
    public abstract int getPayType();

    private volatile OrderManager.OrderListener payResultCallback = new OrderManager.OrderListener() {

        @Override
        public void onOrder(PayResult result, FeeInfo feeInfo) {
            PayManager2.getPayManager().handlePayCallback(result, feeInfo);
        }
    };

    /**
     * Initialization
     *
     * @param context Context
     * @return
     */
    public abstract boolean init(Context context);

    public abstract void pay(Activity act, PayParams payParams);

    public void onCreate(Activity act) {
        // Life cycle callbacks, override if necessary
    }

    public void onStart(Activity act) {
    }

    public void onNewIntent(Intent intent) {

    }


    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {

    }


    public void onStop(Activity act) {
    }

    public void onRestart(Activity act) {
    }

    public void onResume(Activity act) {
    }

    public void onPause(Activity act) {
    }

    public void onDestroy(Activity act) {
    }

    public void onNewIntent(Activity act, Intent intent) {
    }

    public void onInitFinish() {
        mIsInited = true;
        initFinished = true;
        PayManager2.getPayManager().notifyPayStateListener(this);
    }

    public boolean isSupportLogin() {
        return false;
    }

    public boolean isInited() {
        return mIsInited;
    }

    public boolean isInitFinished() {
        return initFinished;
    }

    public ConfigXmlParser getFeeInfo() {
        return mFeeInfo;
    }

    /**
     * File name of the payment configuration information
     *
     * @return Return the file corresponding to the configuration information
     */
    public abstract String getFeeInfoFileName();

    /**
     * Initialize the payment configuration information from the default file
     *
     * @param act Context
     * @return
     */
    public boolean initFeeInfo(Context act) {
        return initFeeInfo(act, getFeeInfoFileName());
    }

    /**
     * Initialize the payment configuration information from the given file
     *
     * @param act          Context
     * @param feeInfoPath  Payment configuration information file path
     * @return
     */
    public boolean initFeeInfo(Context act, String feeInfoPath) {
        if (null == act) {
            return false;
        }

        OrderManager.getInstance3().setCallback(payResultCallback);
        mFeeInfo = new ConfigXmlParser();
        mFeeInfo.parse(act, feeInfoPath);
        mFeeInfo.getEntryCount();

        return true;
    }

    public boolean haveFeeItem(String paymentCode) {
        return mFeeInfo.findEntries(paymentCode) != null;
    }

    public boolean haveFeeItem(String paymentCode, int index) {
        if (this.mFeeInfo == null)
            return false;
        return mFeeInfo.findEntryByIndex(paymentCode, index) != null;
    }

    /**
     * Package name of the market used by this channel
     *
     * @return PackageName, empty by default
     */
    public String getMarketPackage() {
        return "";
    }

    /**
     * Returns the content of the payment configuration information
     *
     * @return The configuration content
     */
    public String getFeeInfoString() {
        return mFeeInfo.getSource();
    }


    public void onPayFinish(PayParams payParams) {
        if (mPayAgentRecord != null) {
            mPayAgentRecord.recordEvent(payParams);
        }
        String orderId = payParams.getMerchantId();
        int errCode = payParams.getPayType();
        String errMsg = StringDecoder.decode(new byte[]{}, 193) + errCode;
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 175), errMsg);

        if (payParams.getErrorCode() == 0) { // Payment success
            handlePayResult( orderId,errCode);
        }

        PayManager2 payManager = PayManager2.getPayManager();
        payManager.handleOrderResult(payParams);
        if (finishListener!=null) {
            finishListener.onFinish(payParams);
        }

    }


    /**
     * Handling payments
     *
     * @param code      order code
     * @param errCode   errCode
     */

    private void handlePayResult(String code,int errCode) {
        if (OrderManager.getInstance3().isVersionBlocked()) {
            return;
        }

        switch (errCode) {
            case 10:
            case 11:
                OrderManager.getInstance3().appendToStore(StringDecoder.decode(new byte[]{}, 228), code);
                break;
            case 104:
            case 106:
            case 107:
                OrderManager.getInstance3().appendToStore(ORIM.decrypt(new byte[]{}, 234), code);
                break;
        }

        // Delete the order number from the store
        if (OrderManager.getInstance3().containsInStore(StringDecoder.decode(new byte[]{}, 141), code)) {
            OrderManager.getInstance3().removeFromStore(ORIM.decrypt(new byte[]{}, 50), code);
            return;
        }

        if(DeviceIdHelper.isTestEnvironment()==false)return;
        // Wait 2s and then request the order number paid
        HandlerUtils.postDelayed(new RetryRunnable(this, code), 2000L);
    }


    public void showText(final String text) {
        MainThread2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(ActivityHolder.getInstance().getContext(),text);
            }
        });
    }

    public void reportUserGameInfo(String roleId, String roleName, int roleLevel, String serverId,
                                   String serverName, String partyName, int vipLevel, int balance,
                                   String createTime) {
    }

    /**
     * Set the listener called after the payment channel has finished a payment
     * @param listener
     */

    public void setOnBasePayFinish(PayFinishListener listener) {
        finishListener = listener;
    }

    public PayFinishListener getOnBasePayFinish() {
        return finishListener;
    }

}
