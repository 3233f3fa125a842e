/*
 * Receives result code, error message and extra data from a mini-program or app-link launch.
 */
package app.sdk.core;

public interface LaunchResultListener {
    void onLaunchMiniProgramResult(int resultCode, String errorMsg, String extData);

    void onLaunchAppResult(String appLink, int resultCode, String errorMsg, String extData);
}
