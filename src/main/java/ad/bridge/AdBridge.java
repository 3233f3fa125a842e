package ad.bridge;

import android.content.Context;
import android.view.MotionEvent;

import androidx.lifecycle.LifecycleOwner;

import com.sdk.bridge.PluginManager2;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ad.bridge.GameManager.ExitCallback;
import ad.bridge.GameManager.LoginCallback;
import ad.bridge.GameManager.NoticeCallback;
import ad.manager.AdManager;
import ad.manager.AdRequest;
import analytics.bridge.AnalyticsHub;
import app.asset.box.callback.CallbackHandler;
import pay.channel.PaymentChannel;
import pay.model.PayOrder;
import pay.model.PayResult;

/**
 * The game's API (the class the game shell's config names for {@link GameManager}): its ad calls go to the app's ad
 * mediation ({@link AdManager}), its orders to the payment channel (the result goes back through
 * {@link PluginManager2#onPayResult}), its reports to the analytics hub (the first value names the event). The game's
 * other services (login, cash-out, invites, surveys and the like) have no server here: they answer empty.
 */
public class AdBridge {
    private Context context;
    private PayResult lastPayResult;

    public PayResult getLastPayResult() {
        return lastPayResult;
    }

    private void placeOrder(String product, int amount) {
        PayOrder order = new PayOrder.PayOrderBuilder().setOrderId(UUID.randomUUID().toString())
                .setProductName(product).build();
        PaymentChannel.pay(order, amount, (result, fee) -> {
            lastPayResult = result;
            PluginManager2.getInstance().onPayResult(result.getResultCode(), amount);
        });
    }

    private void report(String name, String... values) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < values.length; i++) map.put(String.valueOf(i), values[i]);
        AnalyticsHub.getInstance().event(context, name, map);
    }

    private void report(String name) {
        AnalyticsHub.getInstance().event(context, name);
    }

    public boolean CDKeyIsSupport() { return false; }
    public void CallNoticeConfigListener(String p0, int p1, String p2) {}
    public void OpenWebGLGame(String p0) {}
    public void TJChargeResult(String p0) { report(String.valueOf(p0)); }
    public void TJCustomEvent(String p0) { AnalyticsHub.getInstance().event(context, p0); }
    public void TJCustomEvent(String p0, HashMap<String, String> p1) { AnalyticsHub.getInstance().event(context, p0, p1); }
    public void TJCustomEvent(String p0, String p1) { AnalyticsHub.getInstance().event(context, p0, p1); }
    public void TJEventValue(String p0, HashMap<String, String> p1, int p2) { AnalyticsHub.getInstance().eventValue(context, p0, p1, p2); }
    public void TJPay(double p0, double p1, int p2) { AnalyticsHub.getInstance().pay(p0, p1, p2); }
    public void TJPayAndBuy(double p0, String p1, int p2, double p3, int p4) { AnalyticsHub.getInstance().pay(p0, p1, p2, p3, p4); }
    public void TJPayResult(String p0, int p1, String p2, int p3, String p4, int p5, String p6, String p7, int p8, String p9, String p10, int p11) { report(String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6), String.valueOf(p7), String.valueOf(p8), String.valueOf(p9), String.valueOf(p10), String.valueOf(p11)); }
    public void TjPayCharge(HashMap<String, String> p0, String p1, int p2, String p3, int p4) { report(String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4)); }
    public void applicationExit() {}
    public int authState() { return 0; }
    public void bonus(String p0, int p1, double p2, int p3) { AnalyticsHub.getInstance().bonus(p0, p1, p2, p3); }
    public void bonus(double p0, int p1) { AnalyticsHub.getInstance().bonus(p0, p1); }
    public void buy(String p0, int p1, double p2) { AnalyticsHub.getInstance().buy(p0, p1, p2); }
    public void cashMoney(int p0, String p1, String p2, float p3, int p4) {}
    public void certification(String p0, String p1) {}
    public void checkAndShowDialogIfBlacklist() {}
    public boolean checkHasCutout() { return false; }
    public void checkOrderId(String p0) {}
    public void closeAccount() {}
    public void closeAd(String p0) { AdManager.getInstance().closeAD(p0); }
    public void closeAutoPos(String p0) { AdManager.getInstance().closeAD(p0); }
    public void closeMSGAD(String p0) { AdManager.getInstance().closeAD(p0); }
    public String consumePayOrder(String p0) { return ""; }
    public void contentLayoutMoveUp() {}
    public void d(String p0, String p1) {}
    public void dispatchTouchEvent(MotionEvent p0) { AdManager.getInstance().dispatchTouchEvent(p0); }
    public Object doMethod(String p0, List<Map> p1) { return null; }
    public void downloadApp(String p0) {}
    public void exposure(String p0, String p1) { report(String.valueOf(p0), String.valueOf(p1)); }
    public void failLevel(String p0, String p1) { AnalyticsHub.getInstance().failLevel(p0, p1); }
    public void finishLevel(String p0, String p1) { AnalyticsHub.getInstance().finishLevel(p0, p1); }
    public void gameHolidays() {}
    public void gameSystemBind(String p0, String p1, String p2, String p3, String p4, int p5) {}
    public void gameSystemLogin(int p0, String p1, String p2, String p3, String p4, int p5, int p6, int p7, int p8, HashMap<String, String> p9, String p10, String p11, String p12) {}
    public void gameSystemLogin(int p0, String p1, String p2, String p3, String p4, int p5, int p6, int p7, int p8, String p9, String p10, String p11, String p12) {}
    public void gameSystemReport(int p0, String p1, int p2, int p3, int p4, HashMap<String, String> p5, String p6, String p7) { report(String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6), String.valueOf(p7)); }
    public void gameSystemReport(int p0, String p1, int p2, int p3, int p4, String p5, String p6, String p7) { report(String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6), String.valueOf(p7)); }
    public void getAccountInfo() {}
    public void getAccountLevel() {}
    public String getAdPositionParam(String p0, String p1) { return ""; }
    public String getAndroidId() { return ""; }
    public String getAppKey() { return ""; }
    public String getAppName() { return ""; }
    public String getAppid() { return ""; }
    public String getAssetsFileData(String p0) { return ""; }
    public boolean getAuditSwitch() { return false; }
    public String getAutoNodeInfo() { return ""; }
    public String getAutoSceneName() { return ""; }
    public int getBannerHeight(String p0) { return 0; }
    public void getBlackConfig(String p0) {}
    public String getBuyChannel() { return ""; }
    public String getBuyUserId() { return ""; }
    public String getCLsn() { return ""; }
    public void getCashConfig() {}
    public String getChannel() { return ""; }
    public int getChargeStatus() { return 0; }
    public void getChatList() {}
    public String getCity() { return ""; }
    public String getConfigValue(String p0) { return ""; }
    public String getConfigVigameValue(String p0) { return ""; }
    public boolean getConsumeOrderSwitch() { return false; }
    public String getCountry() { return ""; }
    public String getCustomSwitch(String p0) { return ""; }
    public HashMap<String, String> getDeeplinkParams() { return new HashMap<>(); }
    public String getDefaultFeeInfo() { return ""; }
    public String getDefaultFeeItem(String p0) { return ""; }
    public String getDefaultFeeItem(int p0) { return ""; }
    public int getDefaultPayType() { return 0; }
    public void getDhmInfo(String p0) {}
    public String getDnid() { return ""; }
    public long getElapsedRealtime() { return 0L; }
    public String getFeeInfoByType(int p0) { return ""; }
    public String getFeeItemByTypeAndId(int p0, String p1) { return ""; }
    public String getFeeItemByTypeAndId(int p0, int p1) { return ""; }
    public void getGameNoticeConfig() {}
    public void getHbGroupMsg(int p0, String p1) {}
    public int getHideAdFlag() { return 0; }
    public String getHostUrl(String p0, String p1) { return ""; }
    public String getImei() { return ""; }
    public String getImsi() { return ""; }
    public void getIntegralData() {}
    public void getInviteDevoteList(int p0, int p1) {}
    public void getInviteDrawList(int p0, int p1) {}
    public void getInviteInfo() {}
    public String getIp() { return ""; }
    public int getIsHarmonyOs() { return 0; }
    public boolean getKeyEnable() { return false; }
    public String getLanguage() { return ""; }
    public String getLaunchOption() { return ""; }
    public void getLoginNoticeConfig() {}
    public void getLoginNoticeConfig(NoticeCallback p0) { p0.onResult(false, ""); }
    public void getLostOrderData() {}
    public void getLostOrderDataV3() {}
    public String getLsn() { return ""; }
    public void getMailConfig(String p0) {}
    public int getMarketType() { return 0; }
    public int getMusicVolume() { return 0; }
    public String getNativeData(String p0) { return ""; }
    public int getNetState() { return 0; }
    public void getNodeInfo() {}
    public String getOaid() { return ""; }
    public String getOpenGLVersion() { return ""; }
    public void getOrderData(String p0) {}
    public void getOrderDataV3(String p0) {}
    public String getPkgName() { return ""; }
    public String getPrjid() { return ""; }
    public void getProdouctData() {}
    public void getProdouctDataV3() {}
    public int getQuestionResState() { return 0; }
    public void getQuestionWinConfig() {}
    public String getRedPacketSwitch() { return ""; }
    public String getRemoteUrl(String p0, String p1) { return ""; }
    public void getReportUserData() {}
    public void getSceneName() {}
    public String getScreenSafeRect() { return ""; }
    public String getSignature() { return ""; }
    public String getStrFromBufferInputSteam(BufferedInputStream p0) { return ""; }
    public String getSubChannel() { return ""; }
    public int getSurveyResState() { return 0; }
    public void getSurveyVerForNet() {}
    public void getSurveyWinConfig() {}
    public String getTasksActvitys() { return ""; }
    public String getUnshippedOrderList() { return ""; }
    public void getUnshippedOrderListInThread() {}
    public String getUpdateInfo() { return ""; }
    public void getUserInfo(int p0, LoginCallback p1) { p1.onResult(false, ""); }
    public void getUserSysInfo(String p0) {}
    public String getUuid() { return ""; }
    public void getVerForNet() {}
    public String getVerName() { return ""; }
    public int getVideoLimitOpenNum() { return 0; }
    public void getWeChatInfo(int p0) {}
    public String getWifiSSID() { return ""; }
    public String getXyxConfigString() { return ""; }
    public boolean grantedPermission(String p0) { return false; }
    public void hideUpdateWin() {}
    public boolean identityCardVerification(String p0) { return false; }
    public void initContext(Context p0) { context = p0; }
    public void initGameConfig(int p0) {}
    public void inviteADReport(int p0) { report(String.valueOf(p0)); }
    public void inviteBindWX(String p0, String p1, String p2, String p3) {}
    public void inviteGetRankInfo() {}
    public void inviteLogin() {}
    public void invitePassReport(int p0) {}
    public void inviteShare() {}
    public void inviteVisit() {}
    public void inviteWithDraw(int p0, float p1) {}
    public boolean isAdBeOpenInLevel(String p0, int p1) { return false; }
    public boolean isAdReady(String p0) { return AdManager.getInstance().isADReady(p0); }
    public boolean isAdTypeExist(String p0) { return AdManager.getInstance().isADReady(p0); }
    public boolean isBillingPointExist(String p0) { return false; }
    public boolean isExistModule(String p0) { return false; }
    public boolean isKey() { return false; }
    public boolean isMoreGameBtn() { return false; }
    public boolean isPatch() { return false; }
    public boolean isPayReady() { return true; }
    public boolean isSameAdParam(AdRequest p0) { return false; }
    public boolean isSupportExit() { return false; }
    public boolean isSupportSocialAgent(int p0) { return false; }
    public void kafkaReport(int p0, String p1) { report(String.valueOf(p0), String.valueOf(p1)); }
    public void login(int p0, LoginCallback p1) { p1.onResult(false, ""); }
    public void loginAndGetUserInfo(int p0, LoginCallback p1) { p1.onResult(false, ""); }
    public String nativeGetConfigString() { return ""; }
    public void netCashAliWithDraw(String p0, String p1, String p2, float p3, String p4, String p5, String p6) {}
    public void netCashAwardCoins(int p0) {}
    public void netCashBindAL(String p0) {}
    public void netCashBindWX(String p0, String p1, String p2, String p3) {}
    public void netCashCustomWithDraw(String p0, float p1) {}
    public void netCashEnterWallet() {}
    public void netCashGetCoins() {}
    public void netCashGetNewWithDraw(String p0, String p1, float p2) {}
    public void netCashGetPiggly() {}
    public void netCashGetPigglyInfo() {}
    public void netCashGetRecordRequire(String p0) {}
    public void netCashGetRequireWithDraw(String p0, String p1, float p2) {}
    public void netCashGetUserInfo(String p0, String p1) {}
    public void netCashGetWithDrawConfig() {}
    public void netCashLimitWithdraw(String p0, int p1, float p2) {}
    public void netCashLogin() {}
    public void netCashQuickAward(int p0, String p1, int p2) {}
    public void netCashWXLogin(String p0, String p1, String p2, String p3) {}
    public void netCashWithDrawCoins(String p0, int p1, float p2) {}
    public void netCashWithdraw(String p0, int p1, float p2) {}
    public void ohayooGetAbConfig(String p0) {}
    public void ohayooSetInitCallback(String p0, String p1, String p2, String p3, String p4) {}
    public void onCreate(LifecycleOwner p0) {}
    public void onDestroy(LifecycleOwner p0) {}
    public void onPageEnd(String p0) { AnalyticsHub.getInstance().onPageEnd(p0); }
    public void onPageStart(String p0) { AnalyticsHub.getInstance().onPageStart(p0); }
    public void onPause(LifecycleOwner p0) {}
    public void onResume(LifecycleOwner p0) {}
    public void onStart(LifecycleOwner p0) {}
    public void onStop(LifecycleOwner p0) {}
    public void openActivityNotice() {}
    public void openActivityPage() {}
    public void openActivityWeb(String p0, String p1) {}
    public void openAd(String p0) { AdManager.getInstance().openAD(p0); }
    public void openAd(String p0, int p1, int p2, int p3, int p4) { AdManager.getInstance().openAD(p0); }
    public void openAppraise() {}
    public void openAuth() {}
    public void openAutoPos(String p0) {}
    public void openCDKeyDialog() {}
    public void openClientCenter(String p0, String p1, boolean p2) {}
    public void openDB() {}
    public int openDeepLink(String p0) { return 0; }
    public void openDialogWeb(String p0, String p1) {}
    public void openExitGame() {}
    public void openFeedback() {}
    public void openFeedback(String p0) {}
    public void openFeedback(String p0, String p1) {}
    public void openInnerUrl(String p0) {}
    public void openIntegralActivity() {}
    public void openMarket(String p0) {}
    public void openMarketPlus(String p0, String p1) {}
    public void openMoreGame() {}
    public void openNewIntegralActivity(String p0) {}
    public void openNewIntegralActivityV3(String p0) {}
    public boolean openNotificationSettings() { return false; }
    public void openPrivacyPolicy() {}
    public void openQuestionH5(String p0) {}
    public void openQuestionnaire(String p0) {}
    public void openRank() {}
    public void openSurveyH5(String p0) {}
    public void openUrl(String p0) {}
    public void openUserAgreement() {}
    public void openUserAgreementByWeb() {}
    public void openWxCustomer(String p0, String p1, LoginCallback p2) { p2.onResult(false, ""); }
    public void openYsAd(String p0, int p1, int p2, int p3) { AdManager.getInstance().openAD(p0); }
    public void openYsAdLimitSize(String p0, int p1, int p2, int p3, int p4, int p5) { AdManager.getInstance().openAD(p0); }
    public void orderPay(HashMap<String, String> p0) { placeOrder(String.valueOf(p0), 0); }
    public void orderPay(String p0) { placeOrder(p0, 0); }
    public void orderPay(String p0, String p1) { placeOrder(p0, 0); }
    public void orderPay(String p0, int p1) { placeOrder(p0, p1); }
    public void orderPay(String p0, int p1, String p2) { placeOrder(p0, p1); }
    public void orderPay(String p0, int p1, String p2, String p3, int p4, String p5, String p6, String p7) { placeOrder(p0, p1); }
    public void orderPay(String p0, int p1, String p2, String p3, int p4, String p5, String p6, String p7, String p8) { placeOrder(p0, p1); }
    public void orderPay(String p0, int p1, int p2, String p3) { placeOrder(p0, p1); }
    public void orderPay(boolean p0, String p1) { placeOrder(p1, 0); }
    public void orderPay(int p0) { placeOrder(String.valueOf(p0), p0); }
    public void orderPay(int p0, HashMap<String, String> p1) { placeOrder(String.valueOf(p0), p0); }
    public void orderPay(int p0, String p1) { placeOrder(p1, p0); }
    public void orderPay(int p0, int p1) { placeOrder(String.valueOf(p0), p0); }
    public void orderPay(int p0, int p1, String p2) { placeOrder(p2, p0); }
    public void orderPay(int p0, int p1, String p2, String p3, int p4, String p5, String p6, String p7) { placeOrder(p2, p0); }
    public void orderPay(int p0, int p1, String p2, String p3, int p4, String p5, String p6, String p7, String p8) { placeOrder(p2, p0); }
    public void orderPay(int p0, int p1, int p2, String p3) { placeOrder(p3, p0); }
    public void orderPayWithType(String p0, int p1, int p2, String p3) { placeOrder(p0, p1); }
    public void orderPayWithType(int p0, int p1, int p2, String p3) { placeOrder(p3, p0); }
    public void profileSignIn(String p0, String p1) { AnalyticsHub.getInstance().profileSignIn(p0, p1); }
    public void profileSignOff() { AnalyticsHub.getInstance().profileSignOff(); }
    public void pullLaunchAppList(String p0) {}
    public void pvpAdReport(int p0) { report(String.valueOf(p0)); }
    public void pvpBindWX(String p0, String p1, String p2) {}
    public void pvpGameStart(String p0) {}
    public void pvpLogin(String p0, String p1, String p2) {}
    public void pvpReceiveAward(String p0) {}
    public void pvpTicketReport(int p0, int p1) {}
    public void pvpWithDraw(String p0) {}
    public void pvpWithDrawList(int p0, int p1) {}
    public void rankListUserData(String p0, String p1) {}
    public boolean redeemEnable() { return false; }
    public void registerBoxCallback(CallbackHandler p0) {}
    public void replenishmentPayOrder() {}
    public void reportAbTestAction(String p0) { report(String.valueOf(p0)); }
    public void reportBalance(int p0, int p1) { report(String.valueOf(p0), String.valueOf(p1)); }
    public void reportIntegral(String p0) { report(String.valueOf(p0)); }
    public void reportPayResult(String p0, int p1, int p2, int p3) { report(String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3)); }
    public void reportUserData(String p0) { report(String.valueOf(p0)); }
    public void reportUserGameInfo(String p0, String p1, int p2, String p3, String p4, String p5, int p6, int p7, String p8) { report(String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6), String.valueOf(p7), String.valueOf(p8)); }
    public void requestPermissions(String p0) {}
    public void requestXyxConfig(String p0) {}
    public void setALiYunUpData(String p0) {}
    public void setAccountId(String p0) { AnalyticsHub.getInstance().setAccountId(p0); }
    public void setAdCallback() {}
    public void setAuthForceClose(boolean p0) {}
    public void setCommonParameter(String p0) {}
    public void setDebug(boolean p0) {}
    public void setDeeplinkParams(HashMap<String, String> p0) {}
    public void setDomainType(int p0) {}
    public void setExitCallBack(ExitCallback p0) {}
    public void setForceUpdate(boolean p0) {}
    public void setGameName(String p0) {}
    public void setGameSystemUrl(String p0) {}
    public void setGameSystemUrl(String p0, String p1) {}
    public void setHideAdFlag(int p0) {}
    public void setKeyEnable(boolean p0, long p1) {}
    public void setLogFlag(boolean p0) {}
    public void setNodeInfo(String p0) {}
    public void setPayWxFirst() {}
    public void setPayZfbFirst() {}
    public void setSceneName(String p0) {}
    public void setTjParameter(String p0) {}
    public void setTrackArtifact(String p0) {}
    public void share(HashMap<String, String> p0) {}
    public void shockPhone() {}
    public void shockPhoneTime(long p0) {}
    public void showCdKeyDialog(String p0) {}
    public void showMsgAD(String p0, String p1) { AdManager.getInstance().openAD(p0); }
    public void showPayFailDialog() {}
    public void showTipDialog(String p0, String p1) {}
    public void showToast(String p0) {}
    public void startLevel(String p0) { AnalyticsHub.getInstance().startLevel(p0); }
    public void upLoadFile(String p0, String p1) {}
    public void upScoreUserData(String p0, String p1) {}
    public void updateADCfg() {}
    public void updateOrderState(String p0) {}
    public void updateOrderStateV3(String p0) {}
    public void updateWxInfoUserData(String p0, String p1, String p2, String p3) {}
    public void use(String p0, int p1, double p2) { AnalyticsHub.getInstance().use(p0, p1, p2); }
    public void useCDKey(String p0) {}
    public String wordFilter(String p0) { return ""; }
    public void wordFilterUpdate() {}
    public void xyxAdClickExposure(boolean p0, String p1) { report(String.valueOf(p0), String.valueOf(p1)); }
}
