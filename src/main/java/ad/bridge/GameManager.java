/*
 * Forwards a game's calls for ads, payments, login, reporting, device data and web pages to one
 * AdBridge implementation that is chosen at run time. The constructor reads a JSON config entry
 * through ConfigTable and AdConfigParser, takes a class name from it and builds that class by
 * reflection. Every other method checks gameApi for null and either delegates or returns a fixed
 * fallback. One shared instance is reached through getInstance and stored in a static field. The
 * class also passes Android Lifecycle events on, and owns a Handler that reloads ads through
 * AdManager and runs a per-second countdown that sets the key flags.
 */
package ad.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.io.BufferedInputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.manager.AdManager;
import ad.manager.AdRequest;
import app.ads.sdk.ActivityHolder;
import app.asset.box.callback.CallbackHandler;
import app.asset.loader.AdConfigParser;
import app.asset.loader.AppLog2;
import app.asset.loader.ConfigTable;
import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * Most public methods follow one shape: test gameApi, call the bridge method with the same name
 * and arguments, and otherwise return the default declared inside the method. A missing or failed
 * bridge therefore turns calls into no-ops that hand back those defaults, not exceptions.
 */
public class GameManager implements LifecycleObserver {

    /**
     * Set by getInstance on its first call and never cleared anywhere in this class, so the
     * instance, its bridge and its Handler stay alive for the rest of the process.
     */
    public static GameManager gameManager;
    /**
     * Assigned only in the constructor and never replaced afterwards, so a bridge that failed to
     * load stays missing for the lifetime of this instance.
     */
    private AdBridge gameApi;
    private Map<String,Object> natMap=new HashMap<>();
    /**
     * Set by initContext before the context is passed on to the bridge. The constructor does not
     * use this field; its config lookup goes through ActivityHolder's context.
     */
    public Context context;
    public final String TAG = StringDecoder.decode(new byte[]{},215);
    public boolean isInit;
    public int bannerCount = 0;
    /**
     * Set to true only by the countdown in mHandler, when keyTime runs out, and never set back to
     * false here. getKeyEnable() does not read it; it asks the bridge.
     */
    public boolean keyEnabled = false;
    /**
     * Seconds left in the countdown. Each message 3 subtracts one, and the value is clamped to 0
     * when it runs out and is not reset. A later countdown that starts from 0 therefore finishes
     * on its very first tick: 0 becomes -1, is clamped to 0 and sets both flags.
     */
    public int keyTime = 6;
    public boolean isRedPacketModuleExist = false;

    // 0: reload all ads every 30 s, 2: reload all ads once, 3: one tick of the key countdown
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        // Handler() with no arguments binds to the Looper of the thread that constructs
        // GameManager, so every branch below, including the AdManager reloads, runs on that
        // thread.
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            // The branches nest inside out. what 0 is handled in the last else, what 2 in the
            // inner else and what 3 in the innermost if. Any other code passes through with no
            // effect beyond super.handleMessage.
            int what = message.what;
            if (what != 0) {
                if (what != 2) {
                    if (what == 3) {
                        // Dropping any other queued tick before this one reschedules merges
                        // duplicate sends into a single chain, so the count does not fall twice
                        // per second.
                        GameManager.this.mHandler.removeMessages(3);
                        GameManager.this.keyTime--;
                        AppLog2.logTagged(ORIM.decrypt(new byte[]{}, 58),
                                ORIM.decrypt(new byte[]{}, 55)
                                + GameManager.this.keyTime
                                + StringDecoder.decode(new byte[]{}, 25) + GameManager.this.keyEnabled);
                        GameManager manager = GameManager.this;
                        // Trace with the default of 6: ticks leave 5, 4, 3, 2 and 1, and each one
                        // reschedules. The sixth tick reaches 0 and sets the flags, about five
                        // seconds after the first tick was handled.
                        if (manager.keyTime <= 0) {
                            manager.keyTime = 0;
                            // The public isKey field and keyEnabled change together, here only.
                            // The isKey() method further down does not read this field.
                            manager.isKey = true;
                            manager.keyEnabled = true;
                        } else {
                            // Reschedules only while time remains, so the chain ends by itself
                            // once the flags are set, and no further message 3 is queued.
                            manager.mHandler.sendEmptyMessageDelayed(3, 1000L);
                        }
                    }
                } else {
                    // Removing other queued 2 messages merges several pending one-shot requests
                    // into this single loadAllAD call. Nothing is scheduled afterwards.
                    GameManager.this.mHandler.removeMessages(2);
                    AdManager.getInstance().loadAllAD();
                }
            } else {
                // Clearing queued 0 messages before posting the next one keeps one 30 s loop alive
                // even if 0 is sent again mid-loop. Reloads then happen at 0 s, 30 s, 60 s and so
                // on, for as long as the looper runs.
                GameManager.this.mHandler.removeMessages(0);
                AdManager.getInstance().loadAllAD();
                GameManager.this.mHandler.sendEmptyMessageDelayed(0, 30000L);
            }
        }
    };

    /**
     * Like most methods below, this does nothing at all when the bridge failed to load. Callers
     * get no signal that the event was dropped.
     */
    public void setALiYunUpData(String eventName) {
        if (null != gameApi){
            gameApi.setALiYunUpData(eventName);
        }
    }

    /**
     * Builds the instance on the first call, and that is when the bridge class is looked up and
     * created. Later calls return the same object even if that lookup failed, so getInstance never
     * retries a failed load.
     */
    public static GameManager getInstance() {
        if (gameManager == null) {
            gameManager = new GameManager();
        }
        return gameManager;
    }


    /**
     * setSceneName does not write this field; it forwards the name to the bridge, and getSceneName
     * asks the bridge too.
     */
    public String sceneName;
    /**
     * Written by the countdown in mHandler. The isKey() method of the same name ignores it and
     * returns the bridge's answer.
     */
    public boolean isKey;

    public void openMarket(String apk) {
        if (null != gameApi){
            gameApi.openMarket(apk);
        }
    }

    public void openAppraise() {
        if (null != gameApi){
            gameApi.openAppraise();
        }
    }

    /**
     * Returns 0 when no bridge is loaded, so a 0 here cannot be told apart from a bridge that
     * really reports 0.
     */
    public int getDefaultPayType(){
        int payType=0;
        if (null != gameApi){
            payType=gameApi.getDefaultPayType();
        }
        return  payType;
    }

    public void upScoreUserData(String endTime, String gameDuration) {
        if (null != gameApi){
            gameApi.upScoreUserData(endTime,gameDuration);
        }
    }

    public void reportUserData(String event) {
        if (null != gameApi){
            gameApi.reportUserData(event);
        }
    }

    public void showCdKeyDialog(String mVideoNamedCodeArr2) {
        if (null != gameApi){
            gameApi.showCdKeyDialog(mVideoNamedCodeArr2);
        }
    }

    /**
     * Any failure is caught and ignored, leaving gameApi null so the whole facade runs on its
     * fallbacks. This covers a null name from getClassName, which makes Class.forName throw, a
     * class that cannot be found, one that cannot be built without arguments, or one that is not
     * an AdBridge.
     */
    public GameManager() {
        try {
            if (gameApi == null) {
                // newInstance needs an accessible no-argument constructor. The cast throws
                // ClassCastException when the configured class is not an AdBridge, and the catch
                // above absorbs it.
                gameApi = (AdBridge) Class.forName(getClassName()).newInstance();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs from the constructor, before initContext, so it takes its context from ActivityHolder.
     * It returns the class-name field of the first non-empty config entry, or null when there are
     * no entries, every entry is empty, the JSON cannot be parsed or the field is not a String.
     */
    public String getClassName() {
        String primaryConfig = ConfigTable.getInstance(ActivityHolder.getInstance().getContext())
                .getString(StringDecoder.decode(new byte[]{}, 232));
        String secondaryConfig = ConfigTable.getInstance(ActivityHolder.getInstance().getContext())
                .getString(StringDecoder.decode(new byte[]{}, 232));
        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 116),
                ORIM.decrypt(new byte[]{}, 215) + primaryConfig);
        List<String> entries = AdConfigParser.readEntries(ActivityHolder.getInstance().getContext(),
                primaryConfig, secondaryConfig);
        // A null list and an empty list take the same path: one log line and a null result.
        if (entries != null && entries.size() != 0) {
            try {
                for (String entry : entries) {
                    // Empty strings are skipped, so a blank entry ahead of the real one does not
                    // end the search.
                    if (!TextUtils.isEmpty(entry)) {
                        // A malformed entry throws JSONException. That ends the whole search in
                        // the catch below instead of moving on to the next entry.
                        JSONObject object = new JSONObject(entry);
                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 207),
                                StringDecoder.decode(new byte[]{}, 45)
                                + object.opt(StringDecoder.decode(new byte[]{}, 168)));
                        // Returns on the first non-empty entry whatever it holds, and later
                        // entries are never read. opt gives null for a missing field, and a
                        // non-String value makes the cast throw ClassCastException, which is
                        // caught below.
                        return (String) object.opt(StringDecoder.decode(new byte[]{}, 125));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after an exception, or when every entry in a non-empty list was an empty
            // string.
            return null;
        }
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 238),
                StringDecoder.decode(new byte[]{}, 209));
        return null;
    }

    /**
     * Stores the context before forwarding it, so this.context is set even when no bridge was
     * loaded.
     */
    public void initContext(Context context) {
        this.context = context;
        if (null != gameApi){
            gameApi.initContext(context);
        }
    }

    public void closeAutoPos(String pageName) {
        if (null != gameApi){
            gameApi.closeAutoPos(pageName);
        }
    }


    public void closeAd(String pageName) {
        if (null != gameApi){
            gameApi.closeAd(pageName);
        }
    }


    /**
     * Returns an empty string without a bridge. Callers that parse the result need to handle that
     * case.
     */
    public String getAdPositionParam(String position, String adType) {
        String ver="";
        if (null != gameApi){
            ver = gameApi.getAdPositionParam(position,adType);
        }
        return  ver;
    }

    public void showTipDialog(String title, String text) {
        if (null != gameApi){
            gameApi.showTipDialog(title,text);
        }
    }

    /**
     * An empty string without a bridge. Callers that test a switch value will read it as neither
     * on nor off in whatever form the bridge normally returns.
     */
    public String getCustomSwitch(String name) {
        String ver="";
        if (null != gameApi){
            ver = gameApi.getCustomSwitch(name);
        }
        return  ver;
    }

    /**
     * Like the other netCash methods, this passes its arguments on unchanged and returns nothing.
     * Without a bridge the request is dropped and no outcome ever reaches the caller.
     */
    public void netCashQuickAward(int type, String number, int coins) {
        if (null != gameApi){
            gameApi.netCashQuickAward(type,number,coins);
        }
    }

    public void netCashAwardCoins(int processType) {
        if (null != gameApi){
            gameApi.netCashAwardCoins(processType);
        }
    }

    public void netCashAliWithDraw(String orderId, String userId, String code, float amount, String fee, String playerName, String memo) {
        if (null != gameApi){
            gameApi.netCashAliWithDraw(orderId,userId,code,amount,fee,playerName,memo);
        }
    }

    public void netCashGetUserInfo(String orderId, String userId) {
        if (null != gameApi){
            gameApi.netCashGetUserInfo(orderId,userId);
        }
    }

    public void netCashGetWithDrawConfig() {
        if (null != gameApi){
            gameApi.netCashGetWithDrawConfig();
        }
    }

    public void netCashBindWX(String orderId, String openId, String code, String state) {
        if (null != gameApi){
            gameApi.netCashBindWX(orderId,openId,code,state);
        }
    }

    public void netCashBindAL(String orderId) {
        if (null != gameApi){
            gameApi.netCashBindAL(orderId);
        }
    }

    /**
     * Without a bridge this returns an empty string, not the original content. Text routed through
     * it is therefore blanked rather than passed through unfiltered.
     */
    public String wordFilter(String content) {
        String ver="";
        if (null != gameApi){
            ver = gameApi.wordFilter(content);
        }
        return  ver;
    }

    /**
     * Calls the bridge's getChargeStatus, the same call getChargeStatus() makes further down, with
     * -1 as the result when no bridge is loaded.
     */
    public int getCurBatteryLev() {
        int lev=-1;
        if (null != gameApi){
            lev = gameApi.getChargeStatus();
        }
        return  lev;
    }

    public String getDnid() {
        String name="";
        if (null != gameApi){
            name = gameApi.getDnid();
        }
        return  name;
    }

    public String getCLsn() {
        String ver="";
        if (null != gameApi){
            ver = gameApi.getCLsn();
        }
        return  ver;
    }

    /**
     * Runs only after this object has been added as an observer to a Lifecycle. The owner is
     * passed straight through.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        if (null != gameApi){
            gameApi.onResume(owner);
        }
    }
    /**
     * false without a bridge, so a caller cannot tell a missing bridge from one that reports no
     * support.
     */
    public boolean CDKeyIsSupport() {
        boolean flag=false;
        if (null != gameApi){
            flag = gameApi.CDKeyIsSupport();
        }
        return  flag;
    }
    public String getAndroidId() {
        String androidID="";
        if (null != gameApi){
            androidID = gameApi.getAndroidId();
        }
        return  androidID;
    }

    /**
     * One of the few values kept in this object instead of being forwarded. It keeps working when
     * no bridge is loaded and starts as false.
     */
    private boolean isSingleHJ;
    public void setSingleHJ(boolean isHjSingle) {
        this.isSingleHJ=isHjSingle;
    }
    public boolean isSingleHJ() {
        return this.isSingleHJ;
    }

    public void closeAccount() {
        if (null != gameApi){
            gameApi.closeAccount();
        }
    }

    public void initGameConfig(int payType) {
        if (null != gameApi){
            gameApi.initGameConfig(payType);
        }
    }

    public void getNodeInfo() {
        if (null != gameApi){
            gameApi.getNodeInfo();
        }
    }

    /**
     * Passes every event it gets on. With no bridge the event is ignored, and nothing is returned
     * to show whether it was consumed.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        if (null != gameApi){
            gameApi.dispatchTouchEvent(event);
        }
    }
    public void OpenWebGLGame(String url) {
        if (null != gameApi){
            gameApi.OpenWebGLGame(url);
        }
    }

    public void onPageStart(String PageName){
        if (null != gameApi){
            gameApi.onPageStart(PageName);
        }
    }

    public void onPageEnd(String PageName){
        if (null != gameApi){
            gameApi.onPageEnd(PageName);
        }
    }

    /**
     * reportType and msg go to the bridge unchanged; this class applies no check on the type
     * value.
     */
    public void kafkaReport(int reportType,String msg){
        if (null != gameApi){
            gameApi.kafkaReport(reportType,msg);
        }
    }

    public void d(String dString,String msgString){
        if (null != gameApi){
            gameApi.d(dString,msgString);
        }
    }

    public void contentLayoutMoveUp() {
        if (null != gameApi)
            gameApi.contentLayoutMoveUp();
    }


    /**
     * Forwards only. The 30 s reload loop in mHandler goes through AdManager instead and does not
     * pass through here.
     */
    public void updateADCfg(){
        if (null != gameApi){
            gameApi.updateADCfg();
        }
    }

    public String getImei() {
        String imei="";
        if (null != gameApi){
            imei = gameApi.getImei();
        }
        return  imei;
    }

    public String getPkgName() {
        String pkg="";
        if (null != gameApi){
            pkg = gameApi.getPkgName();
        }
        return pkg;
    }

    public void checkOrderId(String orderId) {
        if (null != gameApi){
            gameApi.checkOrderId(orderId);
        }
    }

    public void pullLaunchAppList(String config) {
        if (null != gameApi){
            gameApi.pullLaunchAppList(config);
        }
    }

    /**
     * Defaults to 3 without a bridge, unlike most int getters here, which default to 0.
     * getQuestionResState below uses 3 as well.
     */
    public int getSurveyResState() {
        int SurveyResState=3;
        if (null != gameApi){
            SurveyResState = gameApi.getSurveyResState();
        }
        return SurveyResState;
    }

    public int getQuestionResState() {
        int questionResState=3;
        if (null != gameApi){
            questionResState = gameApi.getQuestionResState();
        }
        return questionResState;
    }

    public void getSurveyVerForNet() {
        if (null != gameApi){
            gameApi.getSurveyVerForNet();
        }
    }

    public void getSurveyWinConfig() {
        if (null != gameApi){
            gameApi.getSurveyWinConfig();
        }
    }

    public void getQuestionWinConfig() {
        if (null != gameApi){
            gameApi.getQuestionWinConfig();
        }
    }

    /**
     * Falls back to 0 without a bridge. setHideAdFlag further down forwards too, so no flag is
     * held in this class.
     */
    public int getHideAdFlag() {
        int hideAdFlag=0;
        if (null != gameApi){
            hideAdFlag = gameApi.getHideAdFlag();
        }
        return hideAdFlag;
    }

    public void setCommonParameter(String info) {
        if (null != gameApi){
            gameApi.setCommonParameter(info);
        }
    }

    /**
     * Ignores switchValue and only writes a log line. It never reaches the bridge, so
     * getConsumeOrderSwitch reflects only the bridge's own state.
     */
    public void setConsumeOrderSwitch(boolean switchValue){
        AppLog2.debugTagged(StringDecoder.decode(new byte[]{},182), ORIM.decrypt(new byte[]{},225));
    }

    public boolean getConsumeOrderSwitch(){
        boolean switchValue=false;
        if (null != gameApi){
            switchValue = gameApi.getConsumeOrderSwitch();
        }
        return  switchValue;
    }

    /**
     * The order id is passed on as is, and an empty string comes back when no bridge is loaded.
     */
    public  String consumePayOrder(String consumeOrderId){
        String result="";
        if (null != gameApi){
            result = gameApi.consumePayOrder(consumeOrderId);
        }
        return result;
    }

    public void updateOrderStateV3(String orderId) {
        if (null != gameApi){
            gameApi.updateOrderStateV3(orderId);
        }
    }

    public void getLostOrderDataV3() {
        if (null != gameApi){
            gameApi.getLostOrderDataV3();
        }
    }

    public void getProdouctDataV3() {
        if (null != gameApi){
            gameApi.getProdouctDataV3();
        }
    }

    public void getLostOrderData() {
        if (null != gameApi){
            gameApi.getLostOrderData();
        }
    }

    public void getProdouctData() {
        if (null != gameApi){
            gameApi.getProdouctData();
        }
    }

    public void replenishmentPayOrder() {
        if (null != gameApi){
            gameApi.replenishmentPayOrder();
        }
    }

    /**
     * Forwards only. The public sceneName field of this class is left as it was.
     */
    public void setSceneName(String name) {
        if (null != gameApi){
            gameApi.setSceneName(name);
        }
    }

    /**
     * Returns nothing, so any value the bridge call produces is not passed back to the caller.
     */
    public void getSceneName() {
        if (null != gameApi){
            gameApi.getSceneName();
        }
    }

    public void shockPhone(){
        if (null != gameApi){
            gameApi.shockPhone();
        }
    }
    public void getGameNoticeConfig() {
        if (null != gameApi){
            gameApi.getGameNoticeConfig();
        }
    }

    public void openNewIntegralActivityV3(String url) {
        if (null != gameApi){
            gameApi.openNewIntegralActivityV3(url);
        }
    }

    public void getOrderDataV3(String orderId) {
        if (null != gameApi){
            gameApi.getOrderDataV3(orderId);
        }
    }

    public void getOrderData(String orderId) {
        if (null != gameApi){
            gameApi.getOrderData(orderId);
        }
    }

    public void getUserSysInfo(String sysInfo) {
        if (null != gameApi){
            gameApi.getUserSysInfo(sysInfo);
        }
    }

    public void getWeChatInfo(int date) {
        if (null != gameApi){
            gameApi.getWeChatInfo(date);
        }
    }

    /**
     * Page index and size go through unchanged, so paging rules such as where counting starts are
     * decided by the bridge.
     */
    public void getInviteDevoteList(int PageIndex,int PageSize){
        if (null != gameApi) {
            gameApi.getInviteDevoteList(PageIndex, PageSize);
        }
    }

    public void getInviteDrawList(int PageIndex,int PageSize){
        if (null != gameApi){
            gameApi.getInviteDrawList(PageIndex,PageSize);
        }
    }

    public void inviteADReport(int participateType){
        if (null != gameApi){
            gameApi.inviteADReport(participateType);
        }
    }

    public void inviteLogin(){
        if (null != gameApi){
            gameApi.inviteLogin();
        }
    }
    public void inviteVisit(){
        if (null != gameApi){
            gameApi.inviteVisit();
        }
    }

    public void openNewIntegralActivity(String activityId){
        if (null != gameApi){
            gameApi.openNewIntegralActivity(activityId);
        }
    }

    public void profileSignOff() {
        if (null != gameApi){
            gameApi.profileSignOff();
        }
    }

    /**
     * The callback goes straight to the bridge. When no bridge is loaded it is never invoked, so a
     * caller waiting on it gets no answer at all.
     */
    public void loginAndGetUserInfo(int payType, LoginCallback cb) {
        if (null != gameApi){
            gameApi.loginAndGetUserInfo(payType,cb);
        }
    }
    /**
     * Same callback rule as loginAndGetUserInfo: without a bridge, cb is never called.
     */
    public void login(int payType, LoginCallback cb) {
        if (null != gameApi){
            gameApi.login(payType,cb);
        }
    }


    public void showToast(String pString) {
        if (null != gameApi){
            gameApi.showToast(pString);
        }
    }

    /**
     * An empty string without a bridge, which looks the same as a device with no reported network
     * name.
     */
    public String getWifiSSID(){
        String ssid="";
        if (null != gameApi){
            ssid = gameApi.getWifiSSID();
        }
        return ssid;
    }
    public void getAccountLevel(){
        if (null != gameApi){
            gameApi.getAccountLevel();
        }
    }
    public void setPayWxFirst(){
        if (null != gameApi){
            gameApi.setPayWxFirst();
        }
    }
    public void upLoadFile(String localPath, String needJsonStr){
        if (null != gameApi){
            gameApi.upLoadFile(localPath, needJsonStr);
        }
    }

    public void setPayZfbFirst() {
        if (null != gameApi){
            gameApi.setPayZfbFirst();
        }
    }

    /**
     * Overloaded by gameSystemReport(int, String, int, int, int, String, String, String) further
     * down. The two differ only in paramData's type, so a literal null in that position is
     * ambiguous and does not compile without a cast.
     */
    public void gameSystemReport(int entry, String needParas, int amount, int levelName, int duration, HashMap<String, String> paramData, String result, String gameCurrencyStr){
        if (null != gameApi){
            gameApi.gameSystemReport(entry, needParas, amount, levelName, duration, paramData, result,gameCurrencyStr);
        }
    }
    /**
     * The other gameSystemLogin overload has the same 13-parameter shape except that its tenth
     * argument is a HashMap, not a String. A null literal there needs a cast to pick one.
     */
    public void gameSystemLogin(int isSuccess, String authType, String arpId, String openId, String nickName, int gender, int bean, int diamond, int gameCoin, String headImageUrl, String pubGroupId, String playerId, String gameCurrencyStr) {
        if (null != gameApi){
            gameApi.gameSystemLogin(isSuccess,authType,arpId,openId,nickName,gender,bean,diamond,gameCoin,headImageUrl,pubGroupId,playerId,gameCurrencyStr);
        }
    }
    public void gameSystemBind(String authType, String token, String headImageUrl, String nickName, String openId, int gender){
        if (null != gameApi){
            gameApi.gameSystemBind(authType,token,headImageUrl,nickName,openId,gender);
        }
    }
    public void use(String itemId, int num, double currencyAmount){
        if (null != gameApi){
            gameApi.use(itemId, num, currencyAmount);
        }
    }
    /**
     * Overloaded by bonus(String, int, double, int) further down. The two differ in arity, so the
     * argument count picks the bridge call.
     */
    public void bonus(double currencyAmount, int num){
        if (null != gameApi){
            gameApi.bonus(currencyAmount, num);
        }
    }
    public void TJPayAndBuy(double coin, String item, int number, double price, int source){
        if (null != gameApi){
            gameApi.TJPayAndBuy(coin, item, number, price, source);
        }
    }
    public void TJPay(double coin, double platformCoin, int source){
        if (null != gameApi){
            gameApi.TJPay(coin, platformCoin, source);
        }
    }

    public void TJCustomEvent(String key){
        if (null != gameApi){
            gameApi.TJCustomEvent(key);
        }
    }

    /**
     * TJCustomEvent has three forms: key only, key with a HashMap, and key with a String. A null
     * second argument is ambiguous between the last two and needs a cast.
     */
    public void TJCustomEvent(String key, HashMap<String, String> paramData){
        if (null != gameApi){
            gameApi.TJCustomEvent(key, paramData);
        }
    }
    public void TJEventValue(String key, HashMap<String, String> paramData, int value){
        if (null != gameApi){
            gameApi.TJEventValue(key, paramData, value);
        }
    }
    public void TJChargeResult(String str){
        if (null != gameApi){
            gameApi.TJChargeResult(str);
        }
    }
    /**
     * false without a bridge, so audit-dependent behaviour falls back to the non-audit branch of
     * whatever caller tests it.
     */
    public boolean getAuditSwitch() {
        boolean flag=false;
        if (null != gameApi){
            flag = gameApi.getAuditSwitch();
        }
        return  flag;
    }

    public void netCashLogin() {
        if (null != gameApi){
            gameApi.netCashLogin();
        }
    }

    public void netCashGetCoins() {
        if (null != gameApi){
            gameApi.netCashGetCoins();
        }
    }
    public void netCashEnterWallet() {
        if (null != gameApi){
            gameApi.netCashEnterWallet();
        }
    }
    /**
     * coins and ratio are not checked or combined here. The bridge receives them exactly as given.
     */
    public void netCashWithdraw(String errorName, int coins,float ratio) {
        if (null != gameApi){
            gameApi.netCashWithdraw(errorName,coins,ratio);
        }
    }
    public void netCashGetNewWithDraw(String errorName, String errorTitle, float deposit) {
        if (null != gameApi){
            gameApi.netCashGetNewWithDraw(errorName,errorTitle,deposit);
        }
    }

    public void closeMSGAD(String position){
        if (null != gameApi){
            gameApi.closeMSGAD(position);
        }
    }

    public void showMsgAD(String position, String adType){
        if (null != gameApi){
            gameApi.showMsgAD(position,adType);
        }
    }

    public void getHbGroupMsg(int processType, String iconAddress){
        if (null != gameApi){
            gameApi.getHbGroupMsg(processType,iconAddress);
        }
    }

    public void netCashCustomWithDraw(String account, float amount) {
        if (null != gameApi){
            gameApi.netCashCustomWithDraw(account,amount);
        }
    }

    public void rankListUserData(String account, String extraStr) {
        if (null != gameApi){
            gameApi.rankListUserData(account,extraStr);
        }
    }

    /**
     * Same callback rule as login: without a bridge, cb is never invoked.
     */
    public void getUserInfo(int  payType, LoginCallback cb) {
        if (null != gameApi){
            gameApi.getUserInfo(payType,cb);
        }
    }

    public void certification(String realName, String idNumber) {
        if (null != gameApi){
            gameApi.certification(realName,idNumber);
        }
    }

    public void openExitGame() {
        if (null != gameApi){
            gameApi.openExitGame();
        }
    }

    public String getChannel() {
        String channel="";
        if (null != gameApi){
            channel = gameApi.getChannel();
        }
        return channel;
    }

    /**
     * Passes fun, code and ret through. This class keeps no listener of its own for it to notify.
     */
    public void CallNoticeConfigListener(String fun, int code, String ret) {
        if (null != gameApi){
            gameApi.CallNoticeConfigListener(fun,code,ret);
        }
    }

    public void pvpLogin(String nickname, String device_id, String avatar_url) {
        if (null != gameApi){
            gameApi.pvpLogin(nickname,device_id,avatar_url);
        }
    }
    public void pvpWithDrawList(int pageIndex, int pageSize) {
        if (null != gameApi){
            gameApi.pvpWithDrawList(pageIndex,pageSize);
        }
    }

    public void pvpAdReport(int platform){
        if (null != gameApi){
            gameApi.pvpAdReport(platform);
        }
    }

    public void pvpReceiveAward(String id) {
        if (null != gameApi){
            gameApi.pvpReceiveAward(id);
        }
    }

    public void pvpTicketReport(int rewards_num,int consume_wackerball_num) {
        if (null != gameApi){
            gameApi.pvpTicketReport(rewards_num,consume_wackerball_num);
        }
    }

    public void pvpGameStart(String game_id){
        if (null != gameApi){
            gameApi.pvpGameStart(game_id);
        }
    }

    public void pvpBindWX(String openid,String account,String nickname){
        if (null != gameApi){
            gameApi.pvpBindWX(openid,account,nickname);
        }
    }
    public void pvpWithDraw(String account){
        if (null != gameApi){
            gameApi.pvpWithDraw(account);
        }
    }

    public  void getCashConfig(){
        if (null != gameApi){
            gameApi.getCashConfig();
        }
    }


    /**
     * Returns 0 without a bridge, the same value the bridge might use for its own result, so 0
     * alone does not prove the link was handled.
     */
    public int openDeepLink(String linkPath) {
        int result=0;
        if (null != gameApi){
            result = gameApi.openDeepLink(linkPath);
        }
        return  result;
    }

    /**
     * Asks the bridge rather than reading keyEnabled, so the countdown in mHandler does not change
     * what this returns.
     */
    public boolean getKeyEnable() {
        boolean flag=false;
        if (null != gameApi){
            flag = gameApi.getKeyEnable();
        }
        return  flag;
    }

    /**
     * Neither keyEnabled nor keyTime is touched. The flag and number go to the bridge only.
     */
    public void setKeyEnable(boolean enable, long num) {
        if (null != gameApi){
            gameApi.setKeyEnable(enable,num);
        }
    }
    public void useCDKey(String key) {
        if (null != gameApi){
            gameApi.useCDKey(key);
        }
    }

    /**
     * As with the other lifecycle methods, this is called by the Lifecycle only while this object
     * is registered as its observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        if (null != gameApi){
            gameApi.onCreate(owner);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        if (null != gameApi){
            gameApi.onStart(owner);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        if (null != gameApi){
            gameApi.onPause(owner);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        if (null != gameApi){
            gameApi.onStop(owner);
        }
    }

    /**
     * Unregisters before forwarding, so no later events from this owner reach the singleton, which
     * the static field keeps alive past the owner. A null owner skips the removal but still
     * forwards null to the bridge.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        if (owner != null) {
            owner.getLifecycle().removeObserver(this);
        }
        if (null != gameApi){
            gameApi.onDestroy(owner);
        }
    }

    /**
     * false without a bridge, including for modules that would otherwise exist.
     * isRedPacketModuleExist is not updated by this call.
     */
    public boolean isExistModule(String moduleName) {
        boolean flag=false;
        if (null != gameApi){
            flag = gameApi.isExistModule(moduleName);
        }
        return  flag;
    }

    /**
     * Falls back to 0 when no bridge is loaded.
     */
    public int authState() {
        int state=0;
        if (null != gameApi){
            state = gameApi.authState();
        }
        return state;
    }

    /**
     * An empty string for every key when no bridge is loaded. getConfigVigameValue below behaves
     * the same way.
     */
    public String getConfigValue(String key){
        String value="";
        if (null != gameApi){
            value = gameApi.getConfigValue(key);
        }
        return value;
    }

    public String getConfigVigameValue(String key){
        String value="";
        if (null != gameApi){
            value = gameApi.getConfigVigameValue(key);
        }
        return value;
    }

    public void openUrl(String url) {
        if (null != gameApi){
            gameApi.openUrl(url);
        }
    }


    public void checkAndShowDialogIfBlacklist() {
        if (null != gameApi){
            gameApi.checkAndShowDialogIfBlacklist();
        }
    }

    public void getBlackConfig(String indx) {
        if (null != gameApi){
            gameApi.getBlackConfig(indx);
        }
    }

    /**
     * Without a bridge this returns an empty string, not defaultUrl, so callers that need the
     * fallback must apply it themselves. getRemoteUrl behaves the same way.
     */
    public String getHostUrl(String key, String defaultUrl) {
        String url="";
        if (null != gameApi){
            url = gameApi.getHostUrl(key, defaultUrl);
        }
        return url;
    }

    public String getPrjid(){
        String name="";
        if (null != gameApi){
            name = gameApi.getPrjid();
        }
        return  name;
    }

    public String getAppName(){
        String name="";
        if (null != gameApi){
            name = gameApi.getAppName();
        }
        return  name;
    }


    public String getBuyUserId(){
        String buyUserId="";
        if (null != gameApi){
            buyUserId = gameApi.getBuyUserId();
        }
        return  buyUserId;
    }

    public String getBuyChannel(){
        String buyChannel="";
        if (null != gameApi){
            buyChannel = gameApi.getBuyChannel();
        }
        return  buyChannel;
    }

    public String getAppKey(){
        String key="";
        if (null != gameApi){
            key = gameApi.getAppKey();
        }
        return  key;
    }

    public String getUuid(){
        String uuid="";
        if (null != gameApi){
            uuid = gameApi.getUuid();
        }
        return  uuid;
    }

    public String getSignature(){
        String isnature="";
        if (null != gameApi){
            isnature = gameApi.getSignature();
        }
        return  isnature;
    }

    public String getAppid(){
        String appid="";
        if (null != gameApi){
            appid = gameApi.getAppid();
        }
        return  appid;
    }

    /**
     * Ignores buttonType and returns 0 in every case without asking the bridge.
     */
    public int getButtonType(int buttonType){
        return  0;
    }

    /**
     * 0 without a bridge, which a layout would read as a banner with no height.
     */
    public int getBannerHeight(String pageId){
        int type=0;
        if (null != gameApi){
            type = gameApi.getBannerHeight(pageId);
        }
        return  type;
    }

    public void openYsAd(String pageId, int buttonType, int buttonX, int buttonY){
        if (null != gameApi){
            gameApi.openYsAd(pageId, buttonType, buttonX, buttonY);
        }
    }

    public void openYsAdLimitSize(String pageId, int buttonType, int buttonX, int buttonY, int width, int height){
        if (null != gameApi){
            gameApi.openYsAdLimitSize(pageId, buttonType, buttonX, buttonY,width,height);
        }
    }

    /**
     * Empty body, so banner closing does not reach the bridge through this method. closeAd and
     * closeAutoPos do forward.
     */
    public void closeBanner(){
    }

    public void getIntegralData(){
        if (null != gameApi){
            gameApi.getIntegralData();
        }
    }

    public void setTrackArtifact(String trackArtifact){
        if (null != gameApi){
            gameApi.setTrackArtifact(trackArtifact);
        }
    }

    /**
     * false either when the bridge reports failure or when no bridge is loaded.
     */
    public boolean openNotificationSettings(){
        boolean flag=false;
        if (null != gameApi){
            flag = gameApi.openNotificationSettings();
        }
        return flag;
    }

    public void exposure(String msg, String key){
        if (null != gameApi){
            gameApi.exposure(msg,key);
        }
    }

    public void getChatList(){
        if (null != gameApi){
            gameApi.getChatList();
        }
    }

    public void shockPhoneTime(long time){
        if (null != gameApi){
            gameApi.shockPhoneTime(time);
        }
    }

    public void gameHolidays(){
        if (null != gameApi){
            gameApi.gameHolidays();
        }
    }

    public void openClientCenter(String clientUrl, String titleIconUrl, boolean isAllScreen){
        if (null != gameApi){
            gameApi.openClientCenter(clientUrl,titleIconUrl,isAllScreen);
        }
    }

    public String getIp(){
        String ip="";
        if (null != gameApi){
            ip = gameApi.getIp();
        }
        return  ip;
    }

    public void share(HashMap<String, String> paramData){
        if (null != gameApi){
            gameApi.share(paramData);
        }
    }

    /**
     * A false here may only mean that no bridge is loaded, not that the permission was denied.
     */
    public boolean grantedPermission(String permission){
        boolean blean=false;
        if (null != gameApi){
            blean = gameApi.grantedPermission(permission);
        }
        return  blean;
    }

    /**
     * Takes a single string that goes to the bridge unchanged; any splitting into several
     * permissions happens there.
     */
    public void requestPermissions(String mPermissionStrArr){
        if (null != gameApi){
            gameApi.requestPermissions(mPermissionStrArr);
        }
    }

    public void openRank(){
        if (null != gameApi){
            gameApi.openRank();
        }
    }

    public void requestXyxConfig(String mProductStr){
        if (null != gameApi){
            gameApi.requestXyxConfig(mProductStr);
        }
    }

    public String getXyxConfigString(){
        String mXYXGameStr="";
        if (null != gameApi){
            mXYXGameStr = gameApi.getXyxConfigString();
        }
        return  mXYXGameStr;
    }

    public void xyxAdClickExposure(boolean isVideo, String data){
        if (null != gameApi){
            gameApi.xyxAdClickExposure(isVideo, data);
        }
    }

    /**
     * Same bridge call and same -1 fallback as getCurBatteryLev above.
     */
    public int getChargeStatus(){
        int lev=-1;
        if (null != gameApi){
            lev =  gameApi.getChargeStatus();
        }
        return  lev;
    }

//弹窗
    public void openDialogWeb(String mLoadPath, String sMessage){
        if (null != gameApi){
            gameApi.openDialogWeb(mLoadPath, sMessage);
        }
    }

    /**
     * 0 without a bridge, so callers cannot tell a missing bridge from a state the bridge reports
     * as 0.
     */
    public int getNetState(){
        int state=0;
        if (null != gameApi){
            state =  gameApi.getNetState();
        }
        return  state;
    }

    public void getInviteInfo(){
        if (null != gameApi){
            gameApi.getInviteInfo();
        }
    }

    /**
     * The String-typed twin of the HashMap overload above; see the note there about null
     * arguments.
     */
    public void gameSystemReport(int entry, String needParas, int amount, int levelName, int duration, String paramData, String result, String gameCurrencyStr){
        if (null != gameApi){
            gameApi.gameSystemReport(entry, needParas, amount, levelName, duration, paramData, result, gameCurrencyStr);
        }
    }

    public void setTjParameter(String jsonStr){
        if (null != gameApi){
            gameApi.setTjParameter(jsonStr);
        }
    }

    public boolean isPatch(){
        boolean flag=false;
        if (null != gameApi){
            flag = gameApi.isPatch();
        }
        return  flag;
    }

    /**
     * The bridge call sits on the unbraced line below the test, so any statement added under this
     * if without braces would run unconditionally.
     */
    public void openPrivacyPolicy() {
        if (null != gameApi)
            gameApi.openPrivacyPolicy();
    }
    public void openUserAgreement() {
        if (null != gameApi)
            gameApi.openUserAgreement();
    }

    public void openUserAgreementByWeb() {
        if (null != gameApi)
            gameApi.openUserAgreementByWeb();
    }

    /**
     * Makes the same bridge call as openUserAgreementByWeb, so both methods end in one code path.
     */
    public void openUserAgreementNoCompany() {
        if (null != gameApi)
            gameApi.openUserAgreementByWeb();
    }

    /**
     * The reflective exceptions in the signature can only come from the bridge call and are not
     * caught here. With no bridge it returns false without throwing.
     */
    public boolean checkHasCutout() throws IllegalAccessException, InvocationTargetException {
        boolean flag=false;
        if (null != gameApi)
            flag = gameApi.checkHasCutout();
        return  flag;
    }

    public String getAssetsFileData(String data){
        String info="";
        if (null != gameApi)
            info = gameApi.getAssetsFileData(data);
        return  info;
    }

    public String nativeGetConfigString(){
        String str="";
        if (null != gameApi)
            str = gameApi.nativeGetConfigString();
        return  str;
    }

    public boolean isSupportSocialAgent(int platform){
        boolean flag=false;
        if (null != gameApi)
            flag = gameApi.isSupportSocialAgent(platform);
        return  flag;
    }

    /**
     * One of many orderPay overloads that each forward to the bridge overload with the same
     * parameters. Java picks by static argument types: orderPay("a", 5) lands on (String, int),
     * orderPay(5, "a") on (int, String), orderPay(5, 6) on (int, int) and orderPay(5) on (int).
     */
    public void orderPay(String orderTitle){
        if (null != gameApi)
            gameApi.orderPay(orderTitle);
    }

    public void orderPay(String orderTitle, String orderId){
        if (null != gameApi)
            gameApi.orderPay(orderTitle,orderId);
    }

    public void orderPay(String orderTitle, int price){
        if (null != gameApi)
            gameApi.orderPay(orderTitle,price);
    }

    public void orderPay(String orderTitle, int price, String orderId){
        if (null != gameApi)
            gameApi.orderPay(orderTitle,price,orderId);
    }


    /**
     * Here orderId is an int, while the other String-titled overloads take it as a String, so
     * changing its type also changes which overload is chosen.
     */
    public void orderPay(String orderTitle, int price, int orderId, String extend){
        if (null != gameApi)
            gameApi.orderPay(orderTitle,price,orderId,extend);
    }

    public void orderPay(String orderTitle, int price, String orderId, String name, int orderNum, String des, String sn, String extend){
        if (null != gameApi)
            gameApi.orderPay(orderTitle,price,orderId,name,orderNum,des,sn,extend);
    }

    public void orderPay(String orderTitle, int price, String orderId, String name, int orderNum, String des, String sn, String extend, String userPayToken){
        if (null != gameApi)
            gameApi.orderPay(orderTitle,price,orderId,name,orderNum,des,sn,extend,userPayToken);
    }

    public void orderPay(boolean isShop, String orderId){
        if (null != gameApi)
            gameApi.orderPay(isShop,orderId);
    }

    public void orderPay(int integral, String orderId){
        if (null != gameApi)
            gameApi.orderPay(integral,orderId);
    }

    public void orderPay(int integral, int platformData, String orderId){
        if (null != gameApi)
            gameApi.orderPay(integral,platformData,orderId);
    }
    /**
     * Same parameter types as orderPayWithType(int, int, int, String). Only the method name
     * decides which bridge call runs.
     */
    public void orderPay(int coinsAmount, int cash, int orders, String data){
        if (null != gameApi)
            gameApi.orderPay(coinsAmount,cash,orders,data);
    }


    public void orderPay(int integral, int userPayState, String name, String address, int orderNum, String des, String sn, String extend){
        if (null != gameApi)
            gameApi.orderPay(integral,userPayState,name,address,orderNum,des,sn,extend);
    }

    public void orderPay(int integral, int userPayState, String name, String address, int orderNum, String des, String sn, String extend, String userPayToken){
        if (null != gameApi)
            gameApi.orderPay(integral,userPayState,name,address,orderNum,des,sn,extend,userPayToken);
    }

    /**
     * The map goes to the bridge as the same object, and nothing is read from it here.
     */
    public void orderPay(HashMap<String, String> data){
        if (null != gameApi)
            gameApi.orderPay(data);
    }

    public void orderPay(int integral, HashMap<String, String> data){
        if (null != gameApi)
            gameApi.orderPay(integral,data);
    }

    public void setNodeInfo(String data){
        if (null != gameApi)
            gameApi.setNodeInfo(data);
    }

    public void getAccountInfo(){
        if (null != gameApi)
            gameApi.getAccountInfo();
    }

    public String getSubChannel() {
        String channel="";
        if (null != gameApi)
            channel = gameApi.getSubChannel();
        return  channel;
    }

    public String getUpdateInfo() {
        String updateInfo="";
        if (null != gameApi)
            updateInfo = gameApi.getUpdateInfo();
        return  updateInfo;
    }

    public void getDhmInfo(String zwql) {
        if (null != gameApi)
            gameApi.getDhmInfo(zwql);
    }

    public void setAdCallback() {
        if (null != gameApi)
            gameApi.setAdCallback();
    }

    public String getVerName() {
        String newVersionName="";
        if (null != gameApi)
            newVersionName = gameApi.getVerName();
        return  newVersionName;
    }

    /**
     * Like checkHasCutout, this lets the bridge's reflective exceptions through and returns an
     * empty string with no bridge.
     */
    public String getScreenSafeRect() throws IllegalAccessException, InvocationTargetException {
        String safeRect="";
        if (null != gameApi)
            safeRect = gameApi.getScreenSafeRect();
        return  safeRect;
    }

    public String getNativeData(String mid){
        String data="";
        if (null != gameApi)
            data = gameApi.getNativeData(mid);
        return data;
    }

    /**
     * 0 without a bridge, which callers would read as no openings allowed.
     */
    public int getVideoLimitOpenNum(){
        int times=0;
        if (null != gameApi)
            times = gameApi.getVideoLimitOpenNum();
        return  times;
    }

    public void finishLevel(String levelId,String levelMsg) {
        if (null != gameApi)
            gameApi.finishLevel(levelId,levelMsg);
    }

    public void failLevel(String levelId, String errMsg){
        if (null != gameApi)
            gameApi.failLevel(levelId, errMsg);
    }

    public void startLevel(String levelId) { 
        if (null != gameApi)
            gameApi.startLevel(levelId);
    }

    public void setAuthForceClose(boolean isAuthForceClose){
        if (null != gameApi)
            gameApi.setAuthForceClose(isAuthForceClose);
    }

    public void setDebug(boolean debug) {
        if (null != gameApi)
            gameApi.setDebug(debug);
    }

    public void setGameName(String gameName) {
        if (null != gameApi)
            gameApi.setGameName(gameName);
    }

    public void setGameSystemUrl(String url) {
        if (null != gameApi)
            gameApi.setGameSystemUrl(url);
    }

    public void setGameSystemUrl(String url, String backupUrl) {
        if (null != gameApi)
            gameApi.setGameSystemUrl(url,backupUrl);
    }

    /**
     * Without a bridge the callback is dropped, so onExit is never called from this path.
     */
    public void setExitCallBack(ExitCallback called) {
        if (null != gameApi)
            gameApi.setExitCallBack(called);
    }
    public void setAccountId(String account) {
        if (null != gameApi)
            gameApi.setAccountId(account);
    }

    public void getReportUserData() {
        if (null != gameApi)
            gameApi.getReportUserData();
    }

    public void setLogFlag(boolean needPrint){
        if (null != gameApi)
            gameApi.setLogFlag(needPrint);
    }

    public void showPayFailDialog() {
        if (null != gameApi)
            gameApi.showPayFailDialog();
    }

    /**
     * Differs from the earlier 13-argument gameSystemLogin only in its tenth parameter, HashMap
     * here and String there.
     */
    public void gameSystemLogin(int type, String apiVerId, String deviceId, String needJsonStr, String callBackInfo, int loginOrReq, int apiVerId1,  int cpOrderNumber, int systemState, HashMap<String, String> userInfo, String systemInfo,    String userInfoCB, String ext) {
        if (null != gameApi)
            gameApi.gameSystemLogin(type,apiVerId, deviceId, needJsonStr, callBackInfo, loginOrReq, apiVerId1,  cpOrderNumber, systemState, userInfo, systemInfo,  userInfoCB,ext);
    }

    /**
     * The handler is handed to the bridge, and nothing in this class keeps a reference or calls
     * it.
     */
    public void registerBoxCallback(CallbackHandler callback) {
        if (null != gameApi)
            gameApi.registerBoxCallback(callback);
    }

    public void ohayooSetInitCallback(String token, String openId, String arpId, String setupOdds, String setupValueOdds) {
        if (null != gameApi)
            gameApi.ohayooSetInitCallback(token,openId,arpId,setupOdds,setupValueOdds);
    }

    public void ohayooGetAbConfig(String vValue) {
        if (null != gameApi)
            gameApi.ohayooGetAbConfig(vValue);
    }

    public String getFeeInfoByType(int type){
        String data="";
        if (null != gameApi)
            data = gameApi.getFeeInfoByType(type);
        return data;
    }

    /**
     * Overloaded by getFeeItemByTypeAndId(int, String) further down. An int literal picks this
     * one, a String picks the other.
     */
    public String getFeeItemByTypeAndId(int type,int unionId){
        String data="";
        if (null != gameApi)
            data = gameApi.getFeeItemByTypeAndId(type,unionId);
        return data;
    }

    public void buy(String itemId,int count,double price){
        if (null != gameApi)
            gameApi.buy(itemId,count,price);
    }

    /**
     * Falls back to 0 with no bridge, so callers should not read 0 as a firm platform answer.
     */
    public int getIsHarmonyOs() {
        int isHarmonyOs=0;
        if (null != gameApi)
            isHarmonyOs = gameApi.getIsHarmonyOs();
        return isHarmonyOs;
    }

    public String getDefaultFeeInfo(){
        String data="";
        if (null != gameApi)
            data = gameApi.getDefaultFeeInfo();
        return data;
    }

    /**
     * getDefaultFeeItem(String) further down takes the amount as text. The argument's static type
     * decides which bridge call runs.
     */
    public String getDefaultFeeItem(int gold){
        String data="";
        if (null != gameApi)
            data = gameApi.getDefaultFeeItem(gold);
        return data;
    }

    public void openMoreGame(){
        if (null != gameApi)
            gameApi.openMoreGame();
    }

    public void openIntegralActivity(){
        if (null != gameApi)
            gameApi.openIntegralActivity();
    }

    public String getOpenGLVersion(){
        String openGLVersion="";
        if (null != gameApi)
            openGLVersion = gameApi.getOpenGLVersion();
        return openGLVersion;
    }

    public void cashMoney(int typeNum,String codeNumber,String userId,float intevalTime,int price){
        if (null != gameApi)
            gameApi.cashMoney(typeNum,codeNumber,userId,intevalTime,price);
    }

    /**
     * Takes a String first, while the other orderPayWithType takes an int, so the first argument's
     * type picks the bridge overload.
     */
    public void orderPayWithType(String number,int coins,int errorName,String b1){
        if (null != gameApi)
            gameApi.orderPayWithType( number,coins,errorName,b1);
    }

    public void orderPayWithType(int typeNum,int price,int count,String extend){
        if (null != gameApi)
            gameApi.orderPayWithType(typeNum,price,count,extend);
    }

    public void orderPay(int typeNum,int price){
        if (null != gameApi)
            gameApi.orderPay(typeNum,price);
    }

    public void orderPay(int orderPrice){
        if (null != gameApi)
            gameApi.orderPay(orderPrice);
    }

    /**
     * Empty body: the arguments are neither stored nor forwarded.
     */
    public void sumbitRankData(String jsonStr,int key1,int key2,int key3,int key4){
    }

    /**
     * Without a bridge the callback is never called. getLoginNoticeConfig() with no arguments
     * forwards a callback-free request.
     */
    public void getLoginNoticeConfig(NoticeCallback fun){
        if (null != gameApi)
            gameApi.getLoginNoticeConfig(fun);
    }

    /**
     * Empty body, so nothing reaches the bridge whatever values are passed.
     */
    public void notifyNotification(int jsonStr, String key1, long key2, int key3, HashMap<String,String> key4){ }

    public boolean redeemEnable(){
        boolean flag=false;
        if (null != gameApi){
            flag = gameApi.redeemEnable();
        }
        return  flag;
    }

    public int getMarketType(){
        int type=0;
        if (null != gameApi){
            type = gameApi.getMarketType();
        }
        return type;
    }

    /**
     * false without a bridge, which looks the same as an ad that is not ready.
     */
    public boolean isAdReady(String jsonStr){
        boolean flag=false;
        if (null != gameApi){
            flag = gameApi.isAdReady(jsonStr);
        }
        return  flag;
    }

    public String getLaunchOption() {
        String option="";
        if (null != gameApi){
            option = gameApi.getLaunchOption();
        }
        return option;
    }

    public void getUnshippedOrderListInThread(){
        if (null != gameApi){
            gameApi.getUnshippedOrderListInThread();
        }
    }

    /**
     * Returns the bridge's list as a string, or an empty string without one.
     * getUnshippedOrderListInThread returns nothing, so its results cannot come back through that
     * call.
     */
    public String getUnshippedOrderList(){
        String list="";
        if (null != gameApi){
            list = gameApi.getUnshippedOrderList();
        }
        return list;
    }

    public boolean isSupportExit(){
        boolean flag=false;
        if (null != gameApi)
            flag = gameApi.isSupportExit();
        return flag;
    }

    public String getFeeItemByTypeAndId(int type,String key){
        String data="";
        if (null != gameApi){
            data= gameApi.getFeeItemByTypeAndId(type,key);
        }
        return data;
    }

    public String getDefaultFeeItem(String amount){
        String data="";
        if (null != gameApi){
            data= gameApi.getDefaultFeeItem(amount);
        }
        return data;
    }

    public void reportIntegral(String key1) {
        if (null != gameApi)
            gameApi.reportIntegral(key1);
    }

    public void openFeedback(String key1) {
        if (null != gameApi)
            gameApi.openFeedback(key1);
    }

    public void openQuestionH5(String key1) {
        if (null != gameApi)
            gameApi.openQuestionH5(key1);
    }

    public void openSurveyH5(String key1) {
        if (null != gameApi)
            gameApi.openSurveyH5(key1);
    }

    public void reportAbTestAction(String key) {
        if (null != gameApi){
            gameApi.reportAbTestAction(key);
        }
    }

    /**
     * Unlike the string getters that fall back to an empty string, this starts from
     * DeviceInfo.getDefaultLanguage(). That value is overwritten whenever a bridge is present,
     * even if the bridge returns null or empty.
     */
    public String getLanguage(){
        String language=DeviceInfo.getDefaultLanguage();
        if (null != gameApi){
            language = gameApi.getLanguage();
        }
        return  language;
    }

    /**
     * 0 without a bridge, so elapsed-time arithmetic on the result gives meaningless spans when no
     * bridge is loaded.
     */
    public long getElapsedRealtime(){
        long time=0;
        if (null != gameApi){
            time = gameApi.getElapsedRealtime();
        }
        return  time;
    }

    public boolean isBillingPointExist(String jsonStr){
        boolean flag=false;
        if (null != gameApi)
            flag = gameApi.isBillingPointExist(jsonStr);
        return flag;
    }

    public String getImsi(){
        String data="";
        if (null != gameApi)
            data = gameApi.getImsi();
        return data;
    }

    public void getLoginNoticeConfig(){
        if (null != gameApi)
            gameApi.getLoginNoticeConfig();
    }

    public void setHideAdFlag(int type) {
        if (null != gameApi)
            gameApi.setHideAdFlag(type);
    }

    /**
     * All twelve values are forwarded positionally. Several are adjacent ints and Strings, so
     * swapping two of them still compiles.
     */
    public void TJPayResult(String orderId, int payType, String productId, int price, String productName, int count,
            String currency, String channel, int result, String reason, String extend, int source) {
        if (null != gameApi)
            gameApi.TJPayResult(orderId, payType, productId, price, productName, count, currency, channel, result, reason, extend, source);
    }

    public void TjPayCharge(HashMap<String, String> paramData, String orderId, int price, String reason, int result) {
        if (null != gameApi)
            gameApi.TjPayCharge(paramData, orderId, price, reason, result);
    }

    public void TJCustomEvent(String key, String value){
        if (null != gameApi)
            gameApi.TJCustomEvent(key, value);
    }

    public void applicationExit() {
        if (null != gameApi)
            gameApi.applicationExit();
    }

    public void bonus(String itemId, int num, double currencyAmount, int source){
        if (null != gameApi)
            gameApi.bonus(itemId, num, currencyAmount, source);
    }

    /**
     * Returns null with no bridge and passes params through unchanged. Callers must handle null as
     * well as whatever type the bridge returns.
     */
    public Object doMethod(String methodName, List<Map> params) {
        Object result=null;
        if (null != gameApi)
            result = gameApi.doMethod(methodName, params);
        return result;
    }

    public void downloadApp(String url) {
        if (null != gameApi)
            gameApi.downloadApp(url);
    }

    public String getAutoNodeInfo() {
        String info="";
        if (null != gameApi)
            info = gameApi.getAutoNodeInfo();
        return info;
    }

    public String getAutoSceneName() {
        String name="";
        if (null != gameApi)
            name = gameApi.getAutoSceneName();
        return name;
    }

    public String getCity() {
        String city="";
        if (null != gameApi)
            city = gameApi.getCity();
        return city;
    }

    /**
     * Same pattern as getLanguage: a DeviceInfo default that any loaded bridge replaces with its
     * own answer.
     */
    public String getCountry() {
        String country=DeviceInfo.getDefaultCountry();
        if (null != gameApi)
            country = gameApi.getCountry();
        return country;
    }

    /**
     * Returns null, not an empty map, when no bridge is loaded, so callers must test for null
     * before iterating.
     */
    public HashMap<String, String> getDeeplinkParams() {
        HashMap<String, String> params=null;
        if (null != gameApi)
            params = gameApi.getDeeplinkParams();
        return params;
    }

    public void setDeeplinkParams(HashMap<String, String> params) {
        if (null != gameApi)
            gameApi.setDeeplinkParams(params);
    }

    public String getLsn() {
        String lsn="";
        if (null != gameApi)
            lsn = gameApi.getLsn();
        return lsn;
    }

    public void getMailConfig(String config) {
        if (null != gameApi)
            gameApi.getMailConfig(config);
    }

    /**
     * Falls back to 0, which reads as muted to callers that use it directly.
     */
    public int getMusicVolume() {
        int volume=0;
        if (null != gameApi)
            volume = gameApi.getMusicVolume();
        return volume;
    }

    public String getOaid() {
        String oaid="";
        if (null != gameApi)
            oaid = gameApi.getOaid();
        return oaid;
    }

    public String getRedPacketSwitch() {
        String value="";
        if (null != gameApi)
            value = gameApi.getRedPacketSwitch();
        return value;
    }

    public String getRemoteUrl(String key, String defaultUrl) {
        String url="";
        if (null != gameApi)
            url = gameApi.getRemoteUrl(key, defaultUrl);
        return url;
    }

    /**
     * The stream is handed to the bridge without being read or closed here. With no bridge it is
     * left untouched and an empty string comes back.
     */
    public String getStrFromBufferInputSteam(BufferedInputStream stream) {
        String str="";
        if (null != gameApi)
            str = gameApi.getStrFromBufferInputSteam(stream);
        return str;
    }

    public String getTasksActvitys() {
        String tasks="";
        if (null != gameApi)
            tasks = gameApi.getTasksActvitys();
        return tasks;
    }

    public void getVerForNet() {
        if (null != gameApi)
            gameApi.getVerForNet();
    }

    public void hideUpdateWin() {
        if (null != gameApi)
            gameApi.hideUpdateWin();
    }

    /**
     * false without a bridge, so every id number fails when no bridge is loaded.
     */
    public boolean identityCardVerification(String idNumber) {
        boolean flag=false;
        if (null != gameApi)
            flag = gameApi.identityCardVerification(idNumber);
        return flag;
    }

    public void inviteBindWX(String openId, String nickName, String headImageUrl, String unionId) {
        if (null != gameApi)
            gameApi.inviteBindWX(openId, nickName, headImageUrl, unionId);
    }

    public void inviteGetRankInfo() {
        if (null != gameApi)
            gameApi.inviteGetRankInfo();
    }

    public void invitePassReport(int level) {
        if (null != gameApi)
            gameApi.invitePassReport(level);
    }

    public void inviteShare() {
        if (null != gameApi)
            gameApi.inviteShare();
    }

    /**
     * type and amount go to the bridge unchanged, and no limits are checked here.
     */
    public void inviteWithDraw(int type, float amount) {
        if (null != gameApi)
            gameApi.inviteWithDraw(type, amount);
    }

    public boolean isAdBeOpenInLevel(String position, int level) {
        boolean flag=false;
        if (null != gameApi)
            flag = gameApi.isAdBeOpenInLevel(position, level);
        return flag;
    }

    public boolean isAdTypeExist(String adType) {
        boolean flag=false;
        if (null != gameApi)
            flag = gameApi.isAdTypeExist(adType);
        return flag;
    }

    /**
     * Reads the bridge, not the public isKey field of the same name that the countdown sets.
     */
    public boolean isKey() {
        boolean flag=false;
        if (null != gameApi)
            flag = gameApi.isKey();
        return flag;
    }

    public boolean isMoreGameBtn() {
        boolean flag=false;
        if (null != gameApi)
            flag = gameApi.isMoreGameBtn();
        return flag;
    }

    public boolean isPayReady() {
        boolean flag=false;
        if (null != gameApi)
            flag = gameApi.isPayReady();
        return flag;
    }

    /**
     * false without a bridge, so every request would be treated as different.
     */
    public boolean isSameAdParam(AdRequest adParam) {
        boolean flag=false;
        if (null != gameApi)
            flag = gameApi.isSameAdParam(adParam);
        return flag;
    }

    public void netCashGetPiggly() {
        if (null != gameApi)
            gameApi.netCashGetPiggly();
    }

    public void netCashGetPigglyInfo() {
        if (null != gameApi)
            gameApi.netCashGetPigglyInfo();
    }

    public void netCashGetRecordRequire(String type) {
        if (null != gameApi)
            gameApi.netCashGetRecordRequire(type);
    }

    public void netCashGetRequireWithDraw(String errorName, String errorTitle, float deposit) {
        if (null != gameApi)
            gameApi.netCashGetRequireWithDraw(errorName, errorTitle, deposit);
    }

    public void netCashLimitWithdraw(String errorName, int coins, float ratio) {
        if (null != gameApi)
            gameApi.netCashLimitWithdraw(errorName, coins, ratio);
    }

    public void netCashWXLogin(String orderId, String openId, String code, String state) {
        if (null != gameApi)
            gameApi.netCashWXLogin(orderId, openId, code, state);
    }

    public void netCashWithDrawCoins(String errorName, int coins, float ratio) {
        if (null != gameApi)
            gameApi.netCashWithDrawCoins(errorName, coins, ratio);
    }

    public void openActivityNotice() {
        if (null != gameApi)
            gameApi.openActivityNotice();
    }

    public void openActivityPage() {
        if (null != gameApi)
            gameApi.openActivityPage();
    }

    public void openActivityWeb(String url, String title) {
        if (null != gameApi)
            gameApi.openActivityWeb(url, title);
    }

    public void openAd(String pageName) {
        if (null != gameApi)
            gameApi.openAd(pageName);
    }

    /**
     * The five-argument form passes position and size unchanged; openAd(String) leaves the layout
     * to the bridge.
     */
    public void openAd(String pageName, int x, int y, int width, int height) {
        if (null != gameApi)
            gameApi.openAd(pageName, x, y, width, height);
    }

    public void openAuth() {
        if (null != gameApi)
            gameApi.openAuth();
    }

    public void openAutoPos(String pageName) {
        if (null != gameApi)
            gameApi.openAutoPos(pageName);
    }

    public void openCDKeyDialog() {
        if (null != gameApi)
            gameApi.openCDKeyDialog();
    }

    public void openDB() {
        if (null != gameApi)
            gameApi.openDB();
    }

    public void openFeedback() {
        if (null != gameApi)
            gameApi.openFeedback();
    }

    /**
     * openFeedback has three forms (none, one and two strings), each forwarding to the matching
     * bridge overload.
     */
    public void openFeedback(String key1, String key2) {
        if (null != gameApi)
            gameApi.openFeedback(key1, key2);
    }

    public void openInnerUrl(String url) {
        if (null != gameApi)
            gameApi.openInnerUrl(url);
    }

    public void openMarketPlus(String apk, String market) {
        if (null != gameApi)
            gameApi.openMarketPlus(apk, market);
    }

    public void openQuestionnaire(String url) {
        if (null != gameApi)
            gameApi.openQuestionnaire(url);
    }

    /**
     * Same callback rule as login: with no bridge, cb is never invoked.
     */
    public void openWxCustomer(String corpId, String url, LoginCallback cb) {
        if (null != gameApi)
            gameApi.openWxCustomer(corpId, url, cb);
    }

    public void profileSignIn(String userId, String provider) {
        if (null != gameApi)
            gameApi.profileSignIn(userId, provider);
    }

    public void reportBalance(int coins, int balance) {
        if (null != gameApi)
            gameApi.reportBalance(coins, balance);
    }

    public void reportPayResult(String orderId, int price, int payType, int result) {
        if (null != gameApi)
            gameApi.reportPayResult(orderId, price, payType, result);
    }

    /**
     * Nine positional values are forwarded, several of them adjacent Strings or ints, so the
     * compiler cannot catch two swapped arguments.
     */
    public void reportUserGameInfo(String userId, String userName, int level, String serverId, String serverName,
            String roleId, int vipLevel, int power, String extend) {
        if (null != gameApi)
            gameApi.reportUserGameInfo(userId, userName, level, serverId, serverName, roleId, vipLevel, power, extend);
    }

    public void setDomainType(int type) {
        if (null != gameApi)
            gameApi.setDomainType(type);
    }

    public void setForceUpdate(boolean forceUpdate) {
        if (null != gameApi)
            gameApi.setForceUpdate(forceUpdate);
    }

    public void updateOrderState(String orderId) {
        if (null != gameApi)
            gameApi.updateOrderState(orderId);
    }

    public void updateWxInfoUserData(String openId, String nickName, String headImageUrl, String unionId) {
        if (null != gameApi)
            gameApi.updateWxInfoUserData(openId, nickName, headImageUrl, unionId);
    }

    public void wordFilterUpdate() {
        if (null != gameApi)
            gameApi.wordFilterUpdate();
    }

    /**
     * Returns -1 for every giftId without asking the bridge.
     */
    public int getGiftCtrlFlagUse(int giftId) {
        return -1;
    }

    /**
     * Empty body, so the request never reaches the bridge.
     */
    public void openMiniProgram(String appId, String path) {
    }

    /**
     * Both methods carry the same success flag and message. Which one runs is up to the bridge,
     * since GameManager only passes the callback through getLoginNoticeConfig.
     */
    public interface NoticeCallback {
        void onResult(boolean success,String message);
        void onError(boolean success,String message);
    }

    /**
     * Passed through setExitCallBack. GameManager never calls onExit itself.
     */
    public interface ExitCallback {
        void onExit();
    }
    /**
     * Used by login, loginAndGetUserInfo, getUserInfo and openWxCustomer, and each of them hands
     * it to the bridge. Nothing in this class invokes onResult.
     */
    public interface LoginCallback {
        void onResult(boolean success,String message);
    }
}
