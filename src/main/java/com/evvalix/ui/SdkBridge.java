/*
 * Connects native code with the social SDK. The declared native static methods are implemented
 * outside Java and take an int type code, a String map, or both, returning nothing. The static
 * wrappers, mostly ending in 2, plus loginSimple, each forward one-to-one to the SocialManager
 * singleton and return its result unchanged. This makes them plain static entry points that need
 * no instance. placeholder has an empty body.
 */
package com.evvalix.ui;

import java.util.HashMap;

import app.sdk.core.SocialManager;

public final class SdkBridge {

    public static void placeholder() {
    }

    /**
     * Native methods follow: most take an int code with a String map, some take only a map, and
     * one takes two ints.
     */
    public native static void ETQg(
        int type,
        HashMap<String, String> data);

    public native static void RDBOHITcD(
        int type,
        HashMap<String, String> data);

    public native static void RzLcCi(
        int type,
        HashMap<String, String> data);

    public native static void MrYULbkwR(
        HashMap<String, String> data);

    public native static void gchuDczMdjDsqjqXsA(
        int type,
        HashMap<String, String> data);

    /**
     * The only native method here that takes two ints and no map.
     */
    public native static void nGVCfrkoJfLBLl(
        int type,
        int value);

    public native static void QlMJbY(
        HashMap<String, String> data);

    public native static void eyggL(
        HashMap<String, String> data);

    public static void launchPage2(int platformId, String repoData, String repoName) {
        SocialManager.getInstance().launchPage(platformId, repoData, repoName);
    }

    /**
     * All five arguments pass straight through; the String array is handed over as the same
     * reference, with nothing added here.
     */
    public static void askPeopleForSomething2(int platformId, String[] param1, String param2, String param3, int inviteMode) {
        SocialManager.getInstance().askPeopleForSomething(platformId, param1, param2, param3, inviteMode);
    }

    public static void updateUserInfo2(int platformId, int status) {
        SocialManager.getInstance().updateUserInfo(platformId, status);
    }

    public static void openApplication2(int platform) {
        SocialManager.getInstance().openApplication(platform);
    }

    /**
     * Returns SocialManager's answer directly, with no extra checks in this wrapper.
     */
    public static boolean inviteEnable2(HashMap<String, String> map) {
        return SocialManager.getInstance().inviteEnable(map);
    }

    public static void invite2(HashMap<String, String> map) {
        SocialManager.getInstance().invite(map);
    }

    /**
     * Single-argument login; login2 below calls the two-int overload instead.
     */
    public static void loginSimple(int loginMethodId) {
        SocialManager.getInstance().login(loginMethodId);
    }

    public static void launchMiniProgram2(int platformId, String repoData, String repoName) {
        SocialManager.getInstance().launchMiniProgram(platformId, repoData, repoName);
    }

    public static void logout2(int platformId) {
        SocialManager.getInstance().logout(platformId);
    }

    public static void share2(HashMap<String, String> map) {
        SocialManager.getInstance().share(map);
    }

    public static void setUserInfo2(int platformId, HashMap<String, String> map) {
        SocialManager.getInstance().setUserInfo(platformId, map);
    }

    public static void login2(int loginMethodId, int loginMethodId2) {
        SocialManager.getInstance().login(loginMethodId, loginMethodId2);
    }

    /**
     * This wrapper makes no copy; the map comes straight from SocialManager.
     */
    public static HashMap<String, String> getLoginResult2(int platformId) {
        return SocialManager.getInstance().getLoginResult(platformId);
    }

    /**
     * The int is passed through as given, and the boolean comes back unmodified.
     */
    public static boolean isLogined2(int info) {
        return SocialManager.getInstance().isLogined(info);
    }

    public static boolean isSupportSocialAgent2(int platformId) {
        return SocialManager.getInstance().isSupportSocialAgent(platformId);
    }

    public static boolean isInited2(int info) {
        return SocialManager.getInstance().isInited(info);
    }

    public static HashMap<String, String> getUserInfo2(int platformId) {
        return SocialManager.getInstance().getUserInfo(platformId);
    }
}
