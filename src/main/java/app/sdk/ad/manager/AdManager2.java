/*
 * Runs the app's ad flow as a singleton. It forwards lifecycle and touch events to
 * OverlayAdManager, asks NativeBridge for ad data keyed by a rank string, and turns the returned
 * JSON into AdRequest objects that OverlayAdManager shows. Results come back through openSuccess,
 * openFail, onShow, onClicked, changeStatus and the load callbacks, which reach the registered
 * AdSlot2 renders, EventRecorder and the ADParamCallback list. applicationOnCreate loads a keyword
 * filter from an asset and registers a lifecycle listener that counts started activities passing
 * that filter. When the count falls to zero with no dialog ad or icon dialog open, the listener
 * sets awakenPending, which openGameAwaken later consumes using the start time recorded by init.
 */
package app.sdk.ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pineapple.weather.R;
import com.talromex.progress.NativeBridge;
import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oooO0OO.oo00Oooo.O0000.nativead.AdData;
import ads.util.AdImageLoader;
import ads.util.BoxAdUtil;
import ads.util.ConfigUtil;
import app.sdk.core.base.policy.AdPolicyHolder;
import sdk.core.base.common.plugin.api.AdViewCallback;
import app.sdk.core.base.singleton.SingletonBase;
import app.asset.loader.AppLog2;
import app.asset.loader.FileUtils;
import app.asset.loader.HandlerUtils;
import app.asset.loader.StringCodec;
import app.ui.toast.ViewUtils;
import app.ads.sdk.ActivityHolder;
import app.weather.prefs.WeatherPrefs;
import app.settings.store.SessionState;
import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through getInstance, which casts whatever SingletonBase returns for this class, so
 * callers of getInstance share the fields below.
 */
public class AdManager2 extends SingletonBase {

    /**
     * Holds one listener at a time; setADInitListener replaces it rather than adding to it.
     */
    private AdInitListener adInitListener;

    /**
     * Keeps the latest init result per ad code; a later report for the same code overwrites the
     * earlier one, and the whole map is replayed to each newly set listener.
     */
    private HashMap<String, Boolean> initStates = new HashMap<>();
    /**
     * Slots matched against incoming AdRequests, by view in most callbacks and by load id in
     * changeStatus and onLoadEnd; the list itself is the lock in onLoadEnd.
     */
    private final ArrayList<AdSlot2> renders = new ArrayList<>();

    /**
     * Stays null until loadConfig finds its key in the asset; while it is null, isKeywordAllowed
     * lets every name through.
     */
    private JSONArray blockedKeywords = null;

    /**
     * Builds an asset path from two preference strings and a decoded suffix, reads that asset,
     * runs the text through StringCodec and parses the result as a JSON object. An empty asset
     * leaves blockedKeywords untouched, and a JSONException is printed and also leaves it
     * untouched.
     */
    private void loadConfig(Context context) {
        String configRoot = WeatherPrefs.obtain().getString(ORIM.decrypt(new byte[]{}, 106)) + ORIM.decrypt(new byte[]{}, 100);
        String readAssetText = FileUtils.readAssetText(configRoot + WeatherPrefs.obtain().getString(ORIM.decrypt(new byte[]{}, 2)), context);
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 15), ORIM.decrypt(new byte[]{}, 81) + readAssetText);
        // A missing or empty asset skips parsing entirely, so the filter stays open.
        if (!TextUtils.isEmpty(readAssetText)) {
            try {
                // The raw asset text is not JSON itself; only the StringCodec output is handed to
                // JSONObject.
                String ryth = StringCodec.decodeToString(readAssetText);
                AppLog2.debugText(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 186) + ryth);
                JSONObject object = new JSONObject(ryth);
                if (object.has(ORIM.decrypt(new byte[]{}, 24))) {
                    blockedKeywords = object.getJSONArray(StringDecoder.decode(new byte[]{}, 33));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every call goes through SingletonBase with this class as the key.
     */
    public static AdManager2 getInstance() {
        return (AdManager2) SingletonBase.getInstance(AdManager2.class);
    }

    /**
     * Returns the live map, so changes made by the caller affect the replay done in
     * setADInitListener.
     */
    public HashMap getInitState() {
        return initStates;
    }

    /**
     * Records first and then notifies, so a listener set afterwards still gets this code through
     * the replay; the listener is called even when the value for the code did not change.
     */
    public void setADInitState(boolean isSuccess, String adCode) {
        initStates.put(adCode, isSuccess);
        if (null != adInitListener) {
            adInitListener.onInitState(isSuccess, adCode);
        }
    }

    /**
     * Replays every stored result to the new listener before keeping it, so a listener attached
     * after some codes finished init still hears about them. Replay order follows HashMap
     * iteration, not arrival order. Passing null skips the replay and stops notifications to the
     * previous listener.
     */
    public void setADInitListener(AdInitListener listener) {
        if (null != listener && initStates.size() > 0) {
            for (Map.Entry<String, Boolean> stringBooleanEntry : initStates.entrySet()) {
                listener.onInitState(stringBooleanEntry.getValue(), stringBooleanEntry.getKey());
            }
        }
        this.adInitListener = listener;
    }

    /**
     * No duplicate check; since most loops stop at the first matching render, a duplicate entry is
     * usually not notified twice.
     */
    public void addRender(AdSlot2 render) {
        renders.add(render);
    }

    /**
     * Removes only the first entry equal to the argument.
     */
    public void removeRender(AdSlot2 render) {
        renders.remove(render);
    }

    /**
     * onAdClick is fired from onClicked, onAdResult from openSuccess and openFail, onNativeAd from
     * onNativeLoaded, and onAdDiscard from changeStatus and onDiscard.
     */
    public interface ADParamCallback {
        void onAdClick(AdRequest adInfo);

        void onAdResult(AdRequest adInfo, ApiResult adEvent, ReportInfo reportInfo);

        void onNativeAd(AdRequest adInfo);

        void onAdDiscard(AdRequest adInfo, int state);
    }

    /**
     * Callbacks are notified in the order they were added.
     */
    private List<ADParamCallback> paramCallbacks = new ArrayList<>();

    /**
     * Appends like addADParamCallback; earlier callbacks stay registered.
     */
    public void setADParamCallback(ADParamCallback callback) {
        addADParamCallback(callback);
    }

    public void addADParamCallback(ADParamCallback callback) {
        paramCallbacks.add(callback);
    }

    /**
     * Clears the list before adding, leaving exactly this callback registered.
     */
    public void setSingleADParamCallback(ADParamCallback callback) {
        if (paramCallbacks != null) {
            paramCallbacks.clear();
        }
        addADParamCallback(callback);
    }

    public void removeADParamCallback(ADParamCallback callback) {
        paramCallbacks.remove(callback);
    }

    /**
     * Each method matches one type code handled in coldSplashOpenResult: 0 close, 1 show, 2 error,
     * 3 countdown.
     */
    public interface CoolSplashCallback {
        void onSplashClose();

        void onSplashError();

        void onSplashCountdown(int progress);

        void onAdShow();
    }

    /**
     * Filled through setCoolSplashCallback; nothing in this class removes entries.
     */
    private List<CoolSplashCallback> coolSplashCallbacks = new ArrayList<>();

    private void addCoolSplashCallback(CoolSplashCallback callback) {
        this.coolSplashCallbacks.add(callback);
    }

    /**
     * Appends; earlier splash callbacks keep receiving events.
     */
    public void setCoolSplashCallback(CoolSplashCallback callback) {
        addCoolSplashCallback(callback);
    }

    /**
     * These static accessors take the instance explicitly and are what the anonymous lifecycle
     * callbacks use to read and write the fields below.
     */
    public static boolean isAwakenPending(AdManager2 adManager2) {
        return adManager2.awakenPending;
    }

    public static boolean setAwakenPending(AdManager2 adManager2, boolean awakenPending) {
        adManager2.awakenPending = awakenPending;
        return awakenPending;
    }

    /**
     * Post-increment, so the returned value is the count before the change; callers here ignore
     * it.
     */
    public static int incrementActivityCount(AdManager2 adManager2) {
        return adManager2.activityCount++;
    }

    public static int getActivityCount(AdManager2 adManager2) {
        return adManager2.activityCount;
    }

    /**
     * Also returns the value before the decrement.
     */
    public static int decrementActivityCount(AdManager2 adManager2) {
        return adManager2.activityCount--;
    }

    public static boolean isIconDialog(AdManager2 manager2) {
        return manager2.iconDialog;
    }

    /**
     * Returns the live list, not a copy.
     */
    public static ArrayList getRenders(AdManager2 adManager2) {
        return adManager2.renders;
    }

    /**
     * Each activity hook here only forwards to OverlayAdManager; activityOnStop forwards nothing.
     */
    public void activityOnCreate(Activity activity) {
        OverlayAdManager.getManager().activityOnCreate(activity);
    }

    public void activityOnDestory(Activity activity) {
        OverlayAdManager.getManager().activityOnDestroy(activity);
    }

    public void activityOnPause(Activity activity) {
        OverlayAdManager.getManager().activityOnPause(activity);
    }

    public void activityOnResume(Activity activity) {
        OverlayAdManager.getManager().activityOnResume(activity);
    }

    public void activityOnStop(Activity activity) {
    }

    public void applicationAttachBaseContext(Application application, Context context) {
        OverlayAdManager.getManager().applicationAttachBaseContext(application, context);
    }

    /**
     * OverlayAdManager is set up first, then the keyword filter is loaded so blockedKeywords is in
     * place before any lifecycle callback below consults it.
     */
    public void applicationOnCreate(Application application) {
        OverlayAdManager.getManager().applicationOnCreate(application);
        loadConfig(application);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                // Creating a filtered-out activity cancels an awaken that was pending, so a
                // blocked screen opening after the app went to the background does not trigger the
                // awaken ad.
                if(!isActivityAllowed(AdManager2.this,activity.getLocalClassName()) && isAwakenPending(AdManager2.this)){
                    setAwakenPending(AdManager2.this,false);
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Once no counted activity is running, any destroy clears the pending flag.
                if (getActivityCount(AdManager2.this) == 0) {
                    setAwakenPending(AdManager2.this,false);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Only activities whose local class name passes the keyword filter are counted.
                if (!isActivityAllowed(AdManager2.this, activity.getLocalClassName())) {
                    return;
                }
                incrementActivityCount(AdManager2.this);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // The greater-than-zero check keeps the count from going negative when a stop
                // arrives without a counted start, for example for an activity started before this
                // listener was registered.
                if (getActivityCount(AdManager2.this) > 0 && isActivityAllowed(AdManager2.this, activity.getLocalClassName())) {
                    decrementActivityCount(AdManager2.this);
                    // Example: one counted activity stops and the count goes 1 to 0; if no dialog
                    // ad is showing and setIconDialog(true) was not called, awakenPending becomes
                    // true for openGameAwaken.
                    if (getActivityCount(AdManager2.this) == 0 && getDialogAdCount(AdManager2.this) == 0 && !isIconDialog(AdManager2.this)) {
                        setAwakenPending(AdManager2.this, true);
                    }
                }
            }
        });
    }

    /**
     * Returns false when the name and any non-empty entry match case-insensitively as substrings
     * in either direction. Example: name "SplashActivity" with entry "splash" is blocked, and name
     * "splash" with entry "splashscreen" is blocked too. A null or empty name is always allowed,
     * and an entry that cannot be read as a string is printed and skipped.
     */
    private boolean isKeywordAllowed(String keyword) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 66), ORIM.decrypt(new byte[]{}, 112) + keyword);
        if (!TextUtils.isEmpty(keyword) && blockedKeywords != null) {
            for (int i = 0; i < blockedKeywords.length(); i++) {
                try {
                    keyword = keyword.toLowerCase();
                    String lowerCase = blockedKeywords.getString(i).toLowerCase();
                    if (!TextUtils.isEmpty(lowerCase) && (keyword.contains(lowerCase) || lowerCase.contains(keyword))) {
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Static wrapper so the lifecycle callbacks can reach the private filter.
     */
    public static boolean isActivityAllowed(AdManager2 adManager2, String string) {
        return adManager2.isKeywordAllowed(string);
    }

    /**
     * Every param callback first hears the new status. A closed request then lowers the dialog
     * count, is recorded, and destroys the first render showing the same view. A loaded request is
     * recorded and attached to the first render whose load result equals its load id. Any other
     * status only reaches the callbacks and the log.
     */
    public void changeStatus(AdRequest adRequest) {
        if (paramCallbacks.size() > 0) {
            for (ADParamCallback callback : paramCallbacks) {
                callback.onAdDiscard(adRequest, adRequest.getStatus());
            }
        }
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 143) + adRequest.getStatus());
        if (adRequest.getStatus() == AdRequest.STATUS_CLOSED) {
            if (adRequest.isDialog()) {
                // The floor at zero keeps a close without a matching onShow from pushing the count
                // negative, which would break isDialogADShowing and the zero check in
                // onActivityStopped.
                if (this.dialogAdCount > 0) {
                    this.dialogAdCount--;
                }
            }

            EventRecorder.getInstance().onAdClosed(adRequest);
            for (AdSlot2 render : renders) {
                if (render != null) {
                    if (adRequest.isSameView(render.getView())) {
                        render.destroy();
                        // Returns after the first matching render, so later renders sharing the
                        // view are left alone.
                        return;
                    }
                }
            }
        } else if (adRequest.getStatus() == AdRequest.STATUS_LOADED) {
            EventRecorder.getInstance().onAdLoaded(adRequest);
            for (AdSlot2 render : renders) {
                // Compares the request's load id with the value the render holds as its load
                // result.
                if (render != null && adRequest.getLoadId() == render.getLoadResult()) {
                    render.attachView(adRequest);
                    return;
                }
            }
        }
    }

    public void setIconDialog(boolean dialog) {
        this.iconDialog = dialog;
    }

    public static int getDialogAdCount(AdManager2 adManager2) {
        return adManager2.dialogAdCount;
    }

    /**
     * Raised and lowered by the lifecycle listener for allowed activities only.
     */
    private int activityCount = 0;
    /**
     * Set once by openGameAwaken; nothing in this class sets it back to false.
     */
    private boolean longBackground = false;
    /**
     * Zero means init has not run; openGameAwaken then starts the clock at its own call.
     */
    private long startTime = 0;
    private boolean awakenPending = false;
    private boolean iconDialog;

    /**
     * Static, so it is shared by every instance; openGameAwaken reads it to pick the ad name and
     * then resets it.
     */
    private static boolean fromOut;
    /**
     * Holds only the most recently inflated overlay from onShow; onRemoveFloatView and onADReward
     * remove this reference's view.
     */
    private View floatView;

    public void setIsFromOut(boolean fromOut) {
        AdManager2.fromOut = fromOut;
    }

    /**
     * The timestamp is taken before the native call, so the 15-second window in openGameAwaken
     * starts here.
     */
    public void init() {
        startTime = System.currentTimeMillis();
        NativeBridge.ygiclnkRatsZ();
    }

    public void loadAllAD() {
        NativeBridge.iRkjeoYSIQaftXPIG();
    }

    /**
     * Returns false without asking NativeBridge whenever DeviceInfo.checkDeviceRisk returns 0.
     */
    public boolean isADReady(String type) {
        if (DeviceInfo.checkDeviceRisk() == 0) {
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 246), ORIM.decrypt(new byte[]{}, 3));
            return false;
        }
        return NativeBridge.sMbJVP(type);
    }

    /**
     * Same as the five-argument form with all geometry set to 0.
     */
    public boolean openAD(String type) {
        return openAD(type, 0, 0, 0, 0);
    }

    /**
     * Raised by onShow for dialog requests and lowered on close in changeStatus.
     */
    private int dialogAdCount = 0;

    public boolean isDialogADShowing() {
        return dialogAdCount > 0;
    }

    public void dispatchTouchEvent(MotionEvent event) {
        OverlayAdManager.getManager().dispatchTouchEvent(event);
    }

    /**
     * Checks run in this order: device risk, then a config gate on two ranks, then a rank marker
     * that goes straight to NativeBridge. Otherwise JSON is built either through the policy
     * callback or by NativeBridge directly. If that JSON yields an AdRequest, the first one is
     * shown and true is returned. If not, the fallback config for the rank is passed to BoxAdUtil
     * and false is returned.
     */
    public boolean openAD(String rank, int x, int y, int w, int h) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 40), ORIM.decrypt(new byte[]{}, 65) + rank);
        if (DeviceInfo.checkDeviceRisk() == 0) {
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 89), ORIM.decrypt(new byte[]{}, 60));
            return false;
        }
        // While DeviceInfo.getNumericConfig is non-zero, the two ranks compared below are always
        // refused.
        if (DeviceInfo.getNumericConfig() != 0) {
            if (TextUtils.equals(rank, StringDecoder.decode(new byte[]{}, 92)) || TextUtils.equals(rank, ORIM.decrypt(new byte[]{}, 130))) {
                AppLog2.debugText(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 133));
                return false;
            }
        }

        // Ranks containing this marker are handed to NativeBridge and reported as opened without
        // building any request.
        if (rank.contains(ORIM.decrypt(new byte[]{}, 239))) {
            NativeBridge.JojSa(rank);
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 50));
            return true;
        }

        boolean isExternal = false;
        boolean checkResult = false;
        boolean enqueueEvent = false;
        JSONObject callbackRegister = null;

        // When no policy callback is set, callbackRegister stays null and the direct native call
        // in the else branch is used.
        AdViewCallback callback = AdPolicyHolder.adViewCallback;
        if (callback != null) {
            isExternal = callback.isValid(rank);
            String mTyImpl = NativeBridge.xIjjmmVzJVjgIKPg(rank);
            callbackRegister = callback.getJson(mTyImpl, isExternal);

            AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 47), callbackRegister != null ? callbackRegister.toString() : "");
            // An empty string is sent to NativeBridge when the callback returned no JSON.
            checkResult = NativeBridge.rVUUeF(rank, callbackRegister != null ? callbackRegister.toString() : "");
            enqueueEvent = callback.checkPolicy(isExternal, rank, mTyImpl);
            AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 34) + checkResult + ORIM.decrypt(new byte[]{}, 119) + enqueueEvent);
        }

        // Stays empty if the native call throws, which sends control to the fallback config path.
        String json = "";
        if (callbackRegister != null) {
            try {
                // Rank and geometry go into the callback's JSON, so NativeBridge gets the same
                // inputs the direct path passes as arguments.
                callbackRegister.put(ORIM.decrypt(new byte[]{
                        (byte) 0xfa, (byte) 0x95, (byte) 0xe4, (byte) 0x80,
                        (byte) 0xfc, (byte) 0xab, (byte) 0xd6, (byte) 0x13,
                        (byte) 0x7d, (byte) 0x70, (byte) 0x2f, (byte) 0xd3
                }, 157), rank);
                callbackRegister.put(StringDecoder.decode(new byte[]{}, 192), x);
                callbackRegister.put(StringDecoder.decode(new byte[]{}, 53), y);
                callbackRegister.put(ORIM.decrypt(new byte[]{}, 253), w);
                callbackRegister.put(StringDecoder.decode(new byte[]{}, 238), h);

                // One fixed rank always gets the same flag value; for any other rank the flag
                // depends on both checks. Example: checkResult true and enqueueEvent false selects
                // the second value.
                if (rank.equals(StringDecoder.decode(new byte[]{
                        (byte) 0x71, (byte) 0x63, (byte) 0x32, (byte) 0x6b,
                        (byte) 0x39, (byte) 0x70, (byte) 0x50, (byte) 0x65,
                        (byte) 0x71, (byte) 0x31, (byte) 0x38, (byte) 0x48,
                        (byte) 0x57, (byte) 0x44, (byte) 0x58, (byte) 0x44,
                        (byte) 0x2f, (byte) 0x73, (byte) 0x41, (byte) 0x3d,
                        (byte) 0x0a
                }, 213))) {
                    callbackRegister.put(ORIM.decrypt(new byte[]{
                            (byte) 0x06, (byte) 0x7f, (byte) 0x0d, (byte) 0x65
                    }, 41), ORIM.decrypt(new byte[]{}, 153));
                } else {
                    callbackRegister.put(ORIM.decrypt(new byte[]{}, 96), (checkResult && enqueueEvent) ? ORIM.decrypt(new byte[]{}, 35) : ORIM.decrypt(new byte[]{}, 174));
                }

                // Any exception while filling the JSON or calling NativeBridge is swallowed,
                // leaving json empty.
                json = NativeBridge.tRVfVRCE(callbackRegister.toString());
            } catch (Exception e) {

            }
        } else {
            try {
                json = NativeBridge.blhGFiwZJICuHl(rank, x, y, w, h, 0);
            } catch (Exception e) {

            }
        }

        if (json != null && json.length() > 0) {
            List<AdRequest> showList = OverlayAdManager.getManager().parseAdList(json);
            AdRequest data = null;

            if (showList != null) {
                // Only the first parsed entry is shown; the full JSON is attached to it under a
                // decoded key, and the other entries are dropped.
                data = showList.isEmpty() ? null : showList.get(0);
                if (showList.size() >= 1) {
                    data.putParam(ORIM.decrypt(new byte[]{}, 144), json);
                }
            }

            if (data != null) {
                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 70) + data.getAdId());

                // For two types, or for one fixed rank, whatever is open under this rank is closed
                // first, and the geometry is stored on the request as strings.
                if (StringDecoder.decode(new byte[]{}, 185).equals(data.getType())
                        || ORIM.decrypt(new byte[]{}, 151).equals(data.getType()) ||
                        rank.equals(ORIM.decrypt(new byte[]{}, 129))) {
                    closeAD(rank);
                    Log.i(ORIM.decrypt(new byte[]{}, 62),
                            ORIM.decrypt(new byte[]{}, 157));

                    data.putParam(ORIM.decrypt(new byte[]{}, 164), "" + x);
                    data.putParam(ORIM.decrypt(new byte[]{}, 120), "" + y);
                    data.putParam(ORIM.decrypt(new byte[]{}, 121), "" + w);
                    data.putParam(ORIM.decrypt(new byte[]{}, 160), "" + h);
                }
                // The show mode is read only after prepareShow has run.
                data.prepareShow();
                // For this show mode the geometry is stored again under a second set of keys.
                if (data.getShowMode().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 56))) {
                    data.putParam(StringDecoder.decode(new byte[]{}, 0), String.valueOf(x));
                    data.putParam(StringDecoder.decode(new byte[]{}, 199), String.valueOf(y));
                    data.putParam(ORIM.decrypt(new byte[]{}, 133), String.valueOf(w));
                    data.putParam(StringDecoder.decode(new byte[]{}, 183), String.valueOf(h));
                }
                // The callback comes from OverlayAdManager.createAdCallback, unlike the listener
                // overload, which passes the caller's listener.
                OverlayAdManager.getManager().showAd(data, OverlayAdManager.getManager().createAdCallback(data));
                return true;
            }
        }

        // Also reached when the JSON parsed to a null or empty list, not only when it was empty.
        String config = NativeBridge.YHOnEwzboozh(rank);
        if (!TextUtils.isEmpty(config)) {
            {
                String tag = ORIM.decrypt(new byte[]{}, 2);
                try {
                    AppLog2.debugTagged(tag, StringDecoder.decode(new byte[]{}, 166) + config);
                    BoxAdUtil.handleResponse(rank, config);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 247), ORIM.decrypt(new byte[]{}, 106) + rank + StringDecoder.decode(new byte[]{}, 166));
        // 无广告可显示
        return false;
    }

    /**
     * The y coordinate is always 0 in this form.
     */
    public boolean openAD(String type, int x, int width, int height) {
        return openAD(type, x, 0, width, height);
    }

    /**
     * Differs from the five-argument form: there is no device-risk or config gate and no policy
     * callback, a different marker and native call handle the shortcut, getAdInfo replaces
     * parseAdList, the rank is stored on the request, and the caller's listener goes to showAd.
     */
    public boolean openAD(String rank, int x, int y, int w, int h, AdListener listener) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 65), ORIM.decrypt(new byte[]{}, 234) + rank);
        if (rank.contains(ORIM.decrypt(new byte[]{}, 120))) {
            NativeBridge.slHDzrlqoqHmCuJ();
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 131));
            return true;
        }

        String json = NativeBridge.blhGFiwZJICuHl(rank, x, y, w, h, 0);
        if (json != null && json.length() > 0) {
            AdRequest adRequest = OverlayAdManager.getManager().getAdInfo(json);
            if (adRequest != null) {
                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 50) + adRequest);

                if (StringDecoder.decode(new byte[]{}, 242).equals(adRequest.getType())
                        || StringDecoder.decode(new byte[]{}, 14).equals(adRequest.getType())
                        || rank.equals(ORIM.decrypt(new byte[]{}, 190))) {
                    closeAD(rank);
                    Log.i(ORIM.decrypt(new byte[]{}, 64),
                            StringDecoder.decode(new byte[]{}, 94));

                    adRequest.putParam(ORIM.decrypt(new byte[]{}, 156), "" + x);
                    adRequest.putParam(ORIM.decrypt(new byte[]{}, 218), "" + y);
                    adRequest.putParam(StringDecoder.decode(new byte[]{}, 45), "" + w);
                    adRequest.putParam(ORIM.decrypt(new byte[]{}, 50), "" + h);
                }
                adRequest.prepareShow();
                adRequest.setRank(rank);
                if (adRequest.getShowMode().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 169))) {
                    adRequest.putParam(ORIM.decrypt(new byte[]{}, 87), String.valueOf(x));
                    adRequest.putParam(StringDecoder.decode(new byte[]{}, 129), String.valueOf(y));
                    adRequest.putParam(ORIM.decrypt(new byte[]{}, 130), String.valueOf(w));
                    adRequest.putParam(StringDecoder.decode(new byte[]{}, 31), String.valueOf(h));
                }

                OverlayAdManager.getManager().showAd(adRequest, listener);
                return true;
            }
        }
        String config = NativeBridge.YHOnEwzboozh(rank);
        if (!TextUtils.isEmpty(config)) {
            String tag = StringDecoder.decode(new byte[]{}, 0);
            try {
                AppLog2.debugTagged(tag, ORIM.decrypt(new byte[]{}, 253) + config);
                // The parsed object is discarded; a JSONException here only skips BoxAdUtil and is
                // printed.
                new JSONObject(config);
                BoxAdUtil.handleResponse(rank, config);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 56), ORIM.decrypt(new byte[]{}, 209) + rank + StringDecoder.decode(new byte[]{}, 140));
        // 无广告可显示
        return false;
    }

    /**
     * Listener form with all geometry set to 0.
     */
    public boolean openAD(String type, AdListener listener) {
        return openAD(type, 0, 0, 0, 0, listener);
    }

    /**
     * Shows an already built request with the given geometry stored as params, skipping every
     * NativeBridge lookup; a null request returns false.
     */
    public boolean openAD(AdRequest adRequest, int x, int y, int w, int h) {
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 215));
        if (adRequest != null) {
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 133) + adRequest);
            adRequest.putParam(StringDecoder.decode(new byte[]{}, 250), String.valueOf(x));
            adRequest.putParam(StringDecoder.decode(new byte[]{}, 137), String.valueOf(y));
            adRequest.putParam(ORIM.decrypt(new byte[]{}, 230), String.valueOf(w));
            adRequest.putParam(ORIM.decrypt(new byte[]{}, 12), String.valueOf(h));
            OverlayAdManager.getManager().showAd(adRequest, OverlayAdManager.getManager().createAdCallback(adRequest));
            return true;
        }
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 92), ORIM.decrypt(new byte[]{}, 140));
        return false;
    }

    /**
     * The failure ordinal is reported to NativeBridge first. Only requests with a non-empty rank
     * are then recorded, passed to the first matching render through notifyAdReady, and sent to
     * every param callback as FAILED.
     */
    public void openFail(AdRequest adRequest, ReportInfo info) {
        NativeBridge.FEEzqoH(adRequest.getAdId(), ApiResult.FAILED.ordinal());

        if (adRequest != null && !TextUtils.isEmpty(adRequest.getRank())) {
            EventRecorder.getInstance().onOpenFail(adRequest, info);
            for (AdSlot2 render : renders) {
                if (render != null) {
                    if (adRequest.isSameView(render.getView())) {
                        render.notifyAdReady(info);
                        break;
                    }
                }
            }
            for (ADParamCallback callback : paramCallbacks) {
                callback.onAdResult(adRequest, ApiResult.FAILED, info);
            }
        }
    }

    public void openResultNative(AdRequest adRequest, int success) {
    }


    /**
     * Unlike openFail there is no rank check: every success is recorded, the first matching render
     * reports rendered, and all callbacks get SUCCESS with a null ReportInfo. Two types
     * additionally disable SessionState.
     */
    public void openSuccess(AdRequest adRequest) {
        NativeBridge.FEEzqoH(adRequest.getAdId(), ApiResult.SUCCESS.ordinal());

        EventRecorder.getInstance().onOpenSuccess(adRequest);
        for (AdSlot2 render : renders) {
            if (render != null) {
                if (adRequest.isSameView(render.getView())) {
                    render.reportRendered();
                    break;
                }
            }
        }
        for (ADParamCallback callback : paramCallbacks) {
            callback.onAdResult(adRequest, ApiResult.SUCCESS, null);
        }

        String type = adRequest.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 248)) || type.equals(ORIM.decrypt(new byte[]{}, 217))) {
            SessionState.disable();
        }
    }

    /**
     * 关闭广告
     */
    public void closeAD(String type) {
        // Only NativeBridge is told; OverlayAdManager is not called here, unlike closeAD(AdSlot2).
        NativeBridge.mSGNrEhS(type);
    }

    /**
     * A null render or a render with no view is ignored.
     */
    public void closeAD(AdSlot2 render) {
        if (render == null) {
            return;
        }
        if (render.getView() != null) {
            OverlayAdManager.getManager().closeView(render.getView());
        }
    }

    public void closeBanner() {
        closeBanner(false);
    }

    public void closeBanner(boolean auto) {
        // The flag reaches NativeBridge as 1 for true and 0 for false.
        NativeBridge.fhcsuVZcbodwVqsplu(auto ? 1 : 0);
    }

    public void closeMSGAD(AdRequest info) {
        OverlayAdManager.getManager().canShowAd(info);
    }

    /**
     * Asks NativeBridge with zero geometry and parses the same JSON twice: as a flat string map
     * and as an AdRequest. The map then replaces the request's params. Returns null for empty JSON
     * or when getAdInfo yields nothing.
     */
    public AdRequest getReadyParam(String para) {
        String info = NativeBridge.blhGFiwZJICuHl(para, 0, 0, 0, 0, 0);
        if (info != null && info.length() > 0) {
            HashMap<String, String> map = ConfigUtil.parseJsonToMap(info);
            AdRequest adRequest = OverlayAdManager.getManager().getAdInfo(info);
            if (adRequest != null) {
                adRequest.setParams(map);

            }
            return adRequest;
        }
        return null;
    }

    /**
     * Stores the type on the request, then shows it with an AdStats. Parent container, close
     * handling and top activity are all looked up from OverlayAdManager each time they are asked
     * for, not captured now. A null AdData or request is only logged.
     */
    public void showMsgAD(AdData adData, String type) {
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 234), ORIM.decrypt(new byte[]{}, 184));
        if (adData != null && adData.getRequest() != null) {
            AdRequest mRequest = adData.getRequest();
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 159), ORIM.decrypt(new byte[]{}, 54) + mRequest);
            mRequest.putParam(ORIM.decrypt(new byte[]{}, 102), type);
            OverlayAdManager.getManager().showMsgAd(adData, new AdStats() {
                @Override
                public ViewGroup getParent() {
                    return OverlayAdManager.getManager().findContainer(ORIM.decrypt(new byte[]{}, 197));
                }

                @Override
                public void onClose(View v, String reason) {
                    OverlayAdManager.getManager().onMsgAdClose(v, reason);
                }

                @Override
                public Activity getActivity() {
                    return OverlayAdManager.getManager().getTopActivity();
                }
            });
        } else {
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 176), ORIM.decrypt(new byte[]{}, 48));
        }
    }

    /**
     * Records the show and notifies the first matching render, and counts dialog requests for
     * isDialogADShowing. For two types that carry a non-empty value under a decoded param, it adds
     * a full-screen overlay to the current activity showing another param's text.
     */
    public void onShow(AdRequest adRequest) {
        EventRecorder.getInstance().onAdShow(adRequest);

        for (AdSlot2 render : renders) {
            if (render != null) {
                if (adRequest.isSameView(render.getView())) {
                    render.notifyShow();
                    break;
                }
            }
        }
        if (adRequest != null && adRequest.isDialog()) {
            dialogAdCount++;
        }
        if (adRequest == null || TextUtils.isEmpty(adRequest.getParam(StringDecoder.decode(new byte[]{}, 78)))) {
            return;
        }
        String type = adRequest.getType();
        if (type.equals(ORIM.decrypt(new byte[]{}, 70)) || type.equals(StringDecoder.decode(new byte[]{}, 254))) {
            // The reflection lookup is tried first and ActivityHolder is the fallback; with
            // neither, no overlay is added.
            Activity activity = getActivity();
            if (activity == null) {
                activity = ActivityHolder.getInstance().getCurrentActivity();
            }

            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 35) + activity);
            if (activity == null) {
                return;
            }

            // MATCH_PARENT in both directions makes the overlay cover the activity's content.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Keeps the inflated view in floatView so onRemoveFloatView and onADReward can remove
            // it later.
            floatView = activity.getLayoutInflater().inflate(R.layout.plx, null);
            TextView content = floatView.findViewById(R.id.e54);
            activity.addContentView(floatView, params);
            content.setText(adRequest.getParam(ORIM.decrypt(new byte[]{}, 190)));
        }
    }

    public void onRemoveFloatView(String type) {
        // Removes the overlay only for these two types.
        if (type.equals(StringDecoder.decode(new byte[]{}, 156)) || type.equals(StringDecoder.decode(new byte[]{}, 251))) {
            ViewUtils.removeView(floatView);
        }
    }

    /**
     * Click handling runs in order: native report, every param callback, the first matching
     * render's notifyComplete, EventRecorder, then handleAdLoaded, which may schedule a follow-up
     * ad.
     */
    public void onClicked(AdRequest adRequest) {
        if (adRequest != null) {
            NativeBridge.RpYyfiPxMIjrwbKhO(adRequest.getAdId());

            if (paramCallbacks.size() > 0) {
                for (ADParamCallback callback : paramCallbacks) {
                    callback.onAdClick(adRequest);
                }
            }
            for (AdSlot2 render : renders) {
                if (render != null) {
                    if (adRequest.isSameView(render.getView())) {
                        render.notifyComplete();
                        break;
                    }
                }
            }

            EventRecorder.getInstance().onAdClicked(adRequest);
            handleAdLoaded(adRequest);
        }
    }

    /**
     * For two types, re-enables SessionState and removes the overlay added in onShow.
     */
    public void onADReward(AdRequest adRequest) {
        String type = adRequest.getType();
        if (type.equals(ORIM.decrypt(new byte[]{}, 237)) || type.equals(ORIM.decrypt(new byte[]{}, 205))) {
            SessionState.setEnabled(true);
            ViewUtils.removeView(floatView);
        }
    }

    /**
     * Only param callbacks hear a discard; renders and EventRecorder are not told.
     */
    public void onDiscard(AdRequest adRequest) {
        for (ADParamCallback callback : paramCallbacks) {
            callback.onAdDiscard(adRequest, AdRequest.STATUS_DISCARDED);
        }
    }

    /**
     * Every splash callback gets the same event in registration order; type codes other than 0 to
     * 3 are ignored, and progress is used only for code 3.
     */
    public void coldSplashOpenResult(int type, int progress) {
        if (coolSplashCallbacks != null) {
            for (CoolSplashCallback callback : coolSplashCallbacks) {
                switch (type) {
                    case 0:
                        callback.onSplashClose();
                        break;
                    case 1:
                        callback.onAdShow();
                        break;
                    case 2:
                        callback.onSplashError();
                        break;
                    case 3:
                        callback.onSplashCountdown(progress);
                        break;
                }
            }
        }
    }

    /**
     * Consumes awakenPending once. An ad is opened only when the background has lasted long
     * enough, the chosen ad is ready and NativeBridge agrees; all ads are then reloaded. fromOut
     * is cleared whether or not an ad opened.
     */
    public void openGameAwaken() {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 73), ORIM.decrypt(new byte[]{}, 215) + awakenPending);
        if (awakenPending) {
            awakenPending = false;
            // Counts as a long background once 15 s have passed since init, or the clock went back
            if (!longBackground) {
                // Without init the clock starts now, so this first call cannot qualify.
                if (startTime == 0)
                    startTime = System.currentTimeMillis();
                // Example: init at T and awaken at T+10 s leaves longBackground false; an awaken
                // at T+20 s sets it, and it stays set for later calls.
                if (System.currentTimeMillis() - startTime >= 15 * 1000 || startTime > System.currentTimeMillis()) {
                    longBackground = true;
                }
            }
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 126), ORIM.decrypt(new byte[]{}, 75) + longBackground);
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 193) + fromOut);

            String adName = StringDecoder.decode(new byte[]{}, 179);
            // fromOut, set through setIsFromOut, switches to the alternate ad name.
            if(fromOut){
                adName = StringDecoder.decode(new byte[]{}, 160);
            }
            AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 196) + adName);
            // isADReady, including its device-risk check, runs only when longBackground is true,
            // and NativeBridge is asked only when the ad is ready.
            if (longBackground && isADReady(adName) && NativeBridge.xNaqoemzCyWyZYJJAhRj()) {
                openAD(adName);
                loadAllAD();
            }
            fromOut = false;
        }
    }

    public boolean isAdBeOpenInLevel(String rank, int level) {
        return NativeBridge.BOhLtNOKOYQCshqO(rank, level);
    }

    public boolean isADLimit(String rank) {
        return NativeBridge.RhVCjoKhxTubrWonM(rank);
    }

    /**
     * Returns the native load result when NativeBridge accepts the rank, otherwise -1.
     */
    public int loadAD(String rank, int width, int height) {
        if (NativeBridge.vpgnN(rank)) {
            return NativeBridge.CaSOorWf(rank, width, height);
        }
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 141));
        return -1;
    }

    /**
     * Same as the sized form but without width and height; -1 when the rank is not accepted.
     */
    public int loadAD(String rank) {
        if (NativeBridge.vpgnN(rank)) {
            return NativeBridge.pHZWet(rank);
        }
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 220), ORIM.decrypt(new byte[]{}, 16));
        return -1;
    }

    /**
     * Runs 10 ms later through HandlerUtils. Every render whose load result equals plan gets
     * handleLoaded, not only the first, and then the code is recorded.
     */
    public void onLoadEnd(final int plan, final String code, final AdRequest success) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Holds the renders list as the lock while walking it.
                synchronized (renders) {
                    for (AdSlot2 render : renders) {
                        if (render != null) {
                            if (render.getLoadResult() == plan) {
                                render.handleLoaded(success);
                            }
                        }
                    }
                }

                EventRecorder.getInstance().onLoadEnd(code);
            }
        }, 10);
    }

    /**
     * Only the first render showing the same view gets notifyLoadFail; the failure is recorded
     * either way.
     */
    public void onLoadFail(AdRequest adRequest, ReportInfo info) {
        for (AdSlot2 render : renders) {
            if (render != null && adRequest.isSameView(render.getView())) {
                render.notifyLoadFail(info);
                break;
            }
        }
        EventRecorder.getInstance().onLoadFail(adRequest, info);
    }

    /**
     * Acts only for one show mode and never for one excluded type. It builds a follow-up rank by
     * appending a decoded suffix unless the rank already contains a marker. If that rank is ready,
     * it closes the current rank and opens the follow-up 1.5 s later; otherwise it only logs.
     */
    private void handleAdLoaded(final AdRequest adRequest) {
        if (!TextUtils.equals(adRequest.getShowMode(), StringDecoder.decode(new byte[]{}, 242))
                || TextUtils.equals(adRequest.getType(), StringDecoder.decode(new byte[]{}, 74))) {
            return;
        }

        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 3) + adRequest.getLogTag(), ORIM.decrypt(new byte[]{}, 210) + adRequest.getRank());
        final StringBuilder m = new StringBuilder(adRequest.getRank());
        // An empty rank gets no suffix, so the follow-up rank is empty too.
        if (!TextUtils.isEmpty(adRequest.getRank()) && !adRequest.getRank().contains(ORIM.decrypt(new byte[]{}, 57))) {
            m.append(ORIM.decrypt(new byte[]{}, 10));
        }
        final String url = m.toString();
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 168) + adRequest.getLogTag(), ORIM.decrypt(new byte[]{}, 190) + url);

        // Goes through isADReady, so the device-risk check also gates the follow-up.
        if (isADReady(url)) {
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 126) + adRequest.getLogTag(), ORIM.decrypt(new byte[]{}, 218) + adRequest.getRank() + ORIM.decrypt(new byte[]{}, 48));
            // The current ad is closed before the delay, so it is gone by the time the follow-up
            // opens.
            closeAD(adRequest.getRank());
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppLog2.debugText(ORIM.decrypt(new byte[]{}, 25) + adRequest.getLogTag(), StringDecoder.decode(new byte[]{}, 115) + url + StringDecoder.decode(new byte[]{}, 151));
                    openAD(url);
                }
            }, 1500);
        } else {
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 73) + adRequest.getLogTag(), StringDecoder.decode(new byte[]{}, 181) + url + ORIM.decrypt(new byte[]{}, 72));
        }
    }

    /**
     * The image load runs once per registered callback, right after that callback's onNativeAd;
     * with no callbacks, nothing happens, not even the image load.
     */
    public void onNativeLoaded(AdRequest success) {
        if (paramCallbacks.size() > 0) {
            for (ADParamCallback callback : paramCallbacks) {
                callback.onNativeAd(success);
                if (success != null && success != null) {
                    AdImageLoader.loadImage(success);
                }
            }
        }
    }

    /**
     * Finds the first activity that is not paused, via reflection.
     *
     * @return activity对象
     */
    public Activity getActivity() {
        // Calls a static method on a class found by name, reads a map field from the returned
        // object, and returns the activity field of the first entry whose boolean field is false.
        // Any of the caught reflection failures is printed and null is returned, which onShow
        // treats as a cue to ask ActivityHolder.
        Activity activity = null;
        try {
            Class<?> forName = Class.forName(StringDecoder.decode(new byte[]{}, 128));
            Object invoke = forName.getMethod(StringDecoder.decode(new byte[]{}, 72)).invoke(null);
            Field declaredField = forName.getDeclaredField(ORIM.decrypt(new byte[]{}, 243));
            declaredField.setAccessible(true);
            Map map = (Map) declaredField.get(invoke);
            // When several entries qualify, the map's iteration order decides which activity comes
            // back.
            for (Object obj : map.values()) {
                Class<?> cls = obj.getClass();
                Field declaredField2 = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 126));
                declaredField2.setAccessible(true);
                if (!declaredField2.getBoolean(obj)) {
                    Field declaredField3 = cls.getDeclaredField(ORIM.decrypt(new byte[]{}, 148));
                    declaredField3.setAccessible(true);
                    activity = (Activity) declaredField3.get(obj);
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (InvocationTargetException e4) {
            e4.printStackTrace();
        } catch (NoSuchFieldException e5) {
            e5.printStackTrace();

        }

        return activity;
    }

}
