/*
 * Process-wide singleton that fans payment outcomes out to listeners: handlePayCallback turns a
 * channel's PayResult into PayParams and passes them through handleOrderResult to every state
 * listener, then every sub-result callback, while submitOrder hands checked orders to the order
 * listeners. It also remembers the Application, falling back to ActivityHolder's, and two
 * Runnables that decide what openExitGame runs. Channel lookups, certification, more-games and the
 * activity hooks return fixed answers or do nothing. The listener lists are copy-on-write, so a
 * listener may register another while being notified; the newcomer is first called on the next
 * result.
 */
package app.pay.order;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.sdk.ActivityHolder;
import pay.model.FeeInfo;
import pay.model.PayResult;

/**
 * The pay module's core: the listeners told of each payment result (PayStateListener) and of each order checked with
 * the pay service (OrderListener), and the game's exit, market and real-name pages. The pay channel SDKs (one per pay
 * type) are not in the app: no channel is registered, the lifecycle has no channel to go to, and orders go to the pay
 * SDK facade (com.core.ads.PaySdkFacade).
 */
public final class PayManager2 {

    /**
     * onPayState gets each result's params; onPayChannel is called only from
     * notifyPayStateListener.
     */
    public interface PayStateListener {
        void onPayState(PayParams params);

        void onPayChannel(PayChannel channel);
    }

    public interface OrderListener {
        void onOrder(PayParams params);
    }

    public interface OrderCallback {
        void onSuccess(PayParams params);

        void onFail();
    }

    /**
     * Runs after every state listener has been given the same result.
     */
    public interface SubResultCallback {
        void onSubResult(PayParams params);
    }

    public interface CertificationListener {
        void onCertification(boolean certified);
    }

    private static final PayManager2 INSTANCE = new PayManager2();

    private final List<PayStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<OrderListener> orderListeners = new CopyOnWriteArrayList<>();
    private final List<SubResultCallback> subResultCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Null until init or an application hook stores one; getApplication then falls back to
     * ActivityHolder.
     */
    private Application application;
    private Runnable payDoneCallback;
    private Runnable openExitGameCallback;
    private CertificationListener certificationListener;

    private PayManager2() {
    }

    public static PayManager2 getPayManager() {
        return INSTANCE;
    }

    public Application getApplication() {
        // Until one is stored, each call asks ActivityHolder again.
        return application != null ? application : ActivityHolder.getInstance().getApplication();
    }

    // ---- channels ----

    /** The channel of a pay type: none, as no channel SDK is in the app. */
    public PayChannel getPayChannel(int payType) {
        return null;
    }

    public void init(Context context) {
        // Only the first non-null context is kept; the cast holds because an app's application
        // context is its Application.
        if (application == null && context != null) {
            application = (Application) context.getApplicationContext();
        }
    }

    // ---- results ----

    public void addPayStateListener(PayStateListener listener) {
        stateListeners.add(listener);
    }

    public void addOrderListener(OrderListener listener) {
        orderListeners.add(listener);
    }

    public void addPaySubResultCallback(SubResultCallback callback) {
        subResultCallbacks.add(callback);
    }

    public void notifyPayStateListener(PayChannel channel) {
        // Listeners run in registration order, and one that throws stops the rest.
        for (PayStateListener listener : stateListeners) {
            listener.onPayChannel(channel);
        }
    }

    /** A payment's result (error code 0 paid, 1 failed, 2 cancelled) goes to every pay-state listener. */
    public void handleOrderResult(PayParams params) {
        for (PayStateListener listener : stateListeners) {
            listener.onPayState(params);
        }
        for (SubResultCallback callback : subResultCallbacks) {
            callback.onSubResult(params);
        }
    }

    /** A channel's answer: its order (the merchant id) paid (result code 0) or not. */
    public void handlePayCallback(PayResult result, FeeInfo feeInfo) {
        PayParams params = new PayParams();
        params.setMerchantId(result.getOrderId());
        params.setProductName(result.getProductName());
        params.setStatusMessage(result.getMessage());
        params.setErrorCode(result.getResultCode());
        // The price is parsed only when present and non-empty, e.g. "6.00" becomes 6.0f; otherwise
        // setPrice is never called.
        if (feeInfo != null && feeInfo.getPrice() != null && !feeInfo.getPrice().isEmpty()) {
            try {
                params.setPrice(Float.parseFloat(feeInfo.getPrice()));
            } catch (NumberFormatException e) {
                // a price that is no number stays 0
            }
        }
        handleOrderResult(params);
    }

    /** An order whose state the pay service answered goes to every order listener. */
    public void submitOrder(PayParams params) {
        // Every order listener receives the same params object, in registration order.
        for (OrderListener listener : orderListeners) {
            listener.onOrder(params);
        }
    }

    // ---- the game's pages ----

    public void setPayDoneCallback(Runnable callback) {
        payDoneCallback = callback;
    }

    public void setOpenExitGameCallback(Runnable callback) {
        openExitGameCallback = callback;
    }

    /** Whether the game has its own exit page. */
    public boolean isExitGame() {
        // True only for the exit callback; a pay-done callback alone still gives false.
        return openExitGameCallback != null;
    }

    /** Opens the game's exit page, or ends the game where it has none. */
    public void openExitGame() {
        // The exit callback wins when set; with only the pay-done callback set that one runs, and
        // with neither nothing happens.
        Runnable callback = openExitGameCallback != null ? openExitGameCallback : payDoneCallback;
        if (callback != null) {
            callback.run();
        }
    }

    /** No channel offers a page of more games. */
    public boolean isMoreGame() {
        return false;
    }

    public void openMoreGame() {
    }

    public boolean openMarket(String packageName) {
        Context context = getApplication();
        // Builds a market details URI for the package, e.g. package a.b gives id a.b; NEW_TASK is
        // needed because the application context is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public boolean openAppraise() {
        // Opens the market page of this app's own package.
        return openMarket(getApplication().getPackageName());
    }

    /** No real-name service is in the app: the player stays uncertified. */
    public boolean isCertificationed() {
        return false;
    }

    public void setCCertificationListener(CertificationListener listener) {
        certificationListener = listener;
    }

    public void openCertification(CertificationListener listener) {
        // A listener passed here takes precedence over the stored one; with neither, nothing is
        // called, and any call receives false.
        CertificationListener target = listener != null ? listener : certificationListener;
        if (target != null) {
            target.onCertification(isCertificationed());
        }
    }

    /** The vivo privilege page belongs to vivo's channel SDK, which is not in the app: the game is not told. */
    public void setvivoPrivilegeGame(Runnable runnable) {
    }

    // ---- lifecycle (no channel to hand it on to) ----

    public void applicationAttachBaseContext(Application app, Context base) {
        // Overwrites any Application stored earlier, unlike init, which keeps the first.
        application = app;
    }

    public void applicationOnCreate(Application app) {
        application = app;
    }

    /**
     * The activity hooks accept every call and do nothing.
     */
    public void activityOnCreate(Activity activity) {
    }

    public void activityOnStart(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
