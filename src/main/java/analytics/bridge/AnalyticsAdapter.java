/*
 * Declares the contract an analytics backend implements: application and activity lifecycle hooks,
 * level start, finish and fail, in-game economy calls (bonus, pay, use, buy), custom events,
 * profile sign-in and an OpenGL context setter. Most methods are abstract. Page tracking,
 * first-launch events, account id, crash and real-time upload, and parameter tracking have empty
 * default bodies, so a subclass overrides them only if it supports them.
 */
package analytics.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public abstract class AnalyticsAdapter {

    public abstract boolean init(Context context);

    /**
     * These application-level hooks take the Application, unlike the per-activity hooks below,
     * which take an Activity.
     */
    public abstract void applicationAttachBaseContext(Application application);

    public abstract void applicationOnCreate(Application application);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void setDebugMode(boolean debugMode);

    public abstract void startLevel(String levelName);

    public abstract void finishLevel(String levelName, String endStatus);

    public abstract void failLevel(String levelName, String cause);

    public abstract void bonus(double bonusCoins, int paymentType);

    /**
     * This bonus form records an item grant with its amount, IAP price and virtual currency
     * amount, unlike the coin-only form above.
     */
    public abstract void bonus(String itemType, int itemAmount, double iapPrice, int virtualCurrencyAmount);

    public abstract void pay(double cash, double coin, int paymentType);

    /**
     * This pay form adds an IAP item, its amount, its price and a virtual currency amount to the
     * cash paid.
     */
    public abstract void pay(double cash, String iapItem, int amount, double price, int virtualCurrencyAmount);

    public abstract void use(String item, int amount, double price);

    public abstract void buy(String item, int amount, double price);

    public abstract void event(Context context, String eventId);

    public abstract void event(Context context, String eventId, String tag);

    public abstract void event(Context context, String eventId, HashMap<String, String> paramsPairs);

    /**
     * Same as the map form of event, with an extra int value.
     */
    public abstract void eventValue(Context context, String eventId, HashMap<String, String> paramsPairs, int value);

    public abstract void profileSignIn(String userId);

    public abstract void profileSignIn(String provider, String userId);

    public abstract void profileSignOff();

    public abstract void setOpenGLContext(GL10 gl);

    /**
     * Optional hooks from here on default to doing nothing. setPlayerLevel stays abstract among
     * them, so every subclass must still implement it.
     */
    public void onPageStart(String pageName) {

    }

    public void onPageEnd(String pageName) {

    }

    public void setFirstLaunchEvent(Context context, List<String> events) {

    }

    public void setAccountId(String accountId) {

    }

    public abstract void setPlayerLevel(int level);

    public void crashUpload(String eventName, HashMap<String, Object> params) {

    }

    public void realTimeUpload(String eventName, HashMap<String, Object> params) {

    }

    public void trackCommonParameter(Map<String, Object> params) {

    }

    public void trackCustomParameter(String event) {

    }
}
