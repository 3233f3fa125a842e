package app.sdk.core;

import android.app.Activity;

import java.util.HashMap;

/**
 * Stand-in for the game shell's social login / share / invite front (sign-in SDK, not rebuilt). The platform SDKs it
 * fronts (WeChat, QQ and the like) are not part of the app, so no platform is supported: nothing logs in and every
 * query answers "no".
 */
public final class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    private volatile boolean inited;
    private volatile TokenCallback wxConfigCallback;

    private SocialManager() {
    }

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        inited = true;
    }

    public boolean isInited(int platformId) {
        return inited;
    }

    public void registerWxConfigCallback(TokenCallback callback) {
        wxConfigCallback = callback;
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public boolean isSupportSocialAgent(int platformId) {
        return false;
    }

    public void login(int platformId) {
    }

    public void login(int platformId, int loginMethod) {
    }

    public void logout(int platformId) {
    }

    public boolean isLogined(int platformId) {
        return false;
    }

    public HashMap<String, String> getLoginResult(int platformId) {
        return new HashMap<>();
    }

    public HashMap<String, String> getUserInfo(int platformId) {
        return new HashMap<>();
    }

    public void setUserInfo(int platformId, HashMap<String, String> info) {
    }

    public void updateUserInfo(int platformId, int status) {
    }

    public void launchPage(int platformId, String data, String name) {
    }

    public void launchMiniProgram(int platformId, String data, String name) {
    }

    public void openApplication(int platformId) {
    }

    public void askPeopleForSomething(int platformId, String[] people, String title, String message, int mode) {
    }

    public boolean inviteEnable(HashMap<String, String> params) {
        return false;
    }

    public void invite(HashMap<String, String> params) {
    }

    public void share(HashMap<String, String> params) {
    }
}
