package com.uc.crashsdk.export;

import java.io.File;

/**
 * Stand-in for the UC crash SDK's client callback interface (com.uc.crashsdk, shipped inside Umeng's crash module as
 * native code; no registry serves its classes). Carries the callbacks the app implements.
 */
public interface ICrashClient {
    File onBeforeUploadLog(File file);

    void onClientProcessLogGenerated(String processName, File file, String detail);

    String onGetCallbackInfo(String key, boolean flag);

    void onLogGenerated(File file, String type);

    void onAddCrashStats(String processName, int key, int count);

    void onCrashRestarting(boolean flag);
}
