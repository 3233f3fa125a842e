/*
 * Base class for a platform SDK integration covering login, authentication, logout, payment,
 * product queries and orders, with results passed to a ResultCallback as SdkInfo. Core operations
 * are abstract. Activity lifecycle hooks, account binding, order creation and the parameter
 * setters default to doing nothing. getExtraParams and getChannelId default to null and isEnabled
 * to false, so callers must handle those values when a subclass does not override them. showToast
 * shows a short toast using the context held by ActivityHolder.
 */
package app.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import app.ads.sdk.ActivityHolder;

import java.util.HashMap;

public abstract class SdkAdapter {
    public abstract int getType();
    public abstract boolean isSupported();
    public abstract void initSdk();
    public abstract void authenticate(int type, String[] permissions, String scope, String nonce, ResultCallback callback);
    public abstract void login(HashMap<String, String> params, ResultCallback callback);
    public abstract void logout(ResultCallback callback);
    public abstract SdkInfo getUserInfo();
    public abstract boolean isLoggedIn();

    public abstract void pay(ResultCallback callback, int errorCode);
    public abstract SdkInfo getGameInfo();
    public void setExtraData(String type, String jsonData) {}
    public void submitOrder(HashMap<String, String> params, ResultCallback callback) {}

    public void onActivityCreate(Activity activity) {}
    public void onActivityStart(Activity activity) {}
    public void onActivityResume(Activity activity) {}
    public void onActivityPause(Activity activity) {}
    public void onActivityStop(Activity activity) {}
    public void onActivityRestart(Activity activity) {}
    public void onBackPressed(Activity activity) {}
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {}
    public void onNewIntent(Activity activity, Intent intent) {}
    public void onExit() {}
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    public void onActivityCreateWithState(Activity activity, Bundle savedInstanceState) {}
    public abstract boolean isInitialized();

    public void bindAccount(String accountType, String jsonData, ResultCallback callback) {}
    public abstract void queryProducts(ResultCallback callback);
    public void createOrder(HashMap<String, String> params, ResultCallback callback) {}
    public void setExtraParams(HashMap<String, String> params) {}
    public void setPayParams(HashMap<String, String> params) {}
    public void onAccountChanged(int accountType, ResultCallback callback) {}
    public HashMap<String, String> getExtraParams() {
        return null;
    }
    public String getChannelId() { return null; }
    /**
     * Returns a boxed Boolean, so an override returning null throws NullPointerException wherever
     * a caller unboxes it.
     */
    public Boolean isEnabled() { return false; }
    public void preloadAd(Context context,Runnable runnable) {}
    public void showToast(String message) {
        // The context is fetched from the ActivityHolder singleton at call time. Toast.makeText
        // needs it non-null, and show() needs a thread with a Looper, normally the main thread.
        Context context= ActivityHolder.getInstance().getContext();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
