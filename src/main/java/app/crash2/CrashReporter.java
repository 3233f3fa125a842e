/*
 * Implements the crash SDK's ICrashClient hooks. Most hooks only log their arguments through
 * AppLog2, onLogGenerated also passes its text to AnalyticsHelper, and onBeforeUploadLog returns
 * the file unchanged. onGetCallbackInfo uses reflection to read three static fields of a class
 * named by a decoded string: a list, a UMCrashCallback and a Context. It then answers according to
 * which of three decoded keys was asked for. Any throwable inside it ends in a null result.
 */
package app.crash2;

import android.content.Context;
import android.util.Log;

import com.talmetec.AnalyticsHelper;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;
import com.zc.dc.ORIM;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashReporter implements ICrashClient {
    @Override
    public File onBeforeUploadLog(File file) {
        return file;
    }

    @Override
    public void onClientProcessLogGenerated(String str, File file, String detail) {
    }

    @Override
    public String onGetCallbackInfo(String key, boolean flag) {
        try {
            // Read the crash SDK's static state by reflection
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, 177));
            Field listField = cls.getDeclaredField(ORIM.decrypt(new byte[]{}, 212));
            listField.setAccessible(true);
            // The fields are static, so get(null) reads them without an instance. A wrong name or
            // type throws and is handled by the outer catch.
            ArrayList list = (ArrayList) listField.get(null);
            Field callbackField = cls.getDeclaredField(ORIM.decrypt(new byte[]{}, 255));
            callbackField.setAccessible(true);
            UMCrashCallback callback = (UMCrashCallback) callbackField.get(null);
            Field contextField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 185));
            contextField.setAccessible(true);
            Context context = (Context) contextField.get(null);
            AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 248) + list.size() + ORIM.decrypt(new byte[]{}, 91) + callback + ORIM.decrypt(new byte[]{}, 153) + context);
            // First key: builds a JSON object holding a fixed 0, a fixed string and an array in
            // which each object wraps one string from the list.
            if (StringDecoder.decode(new byte[]{}, 76).equals(key)) {
                String result;
                // Failures while building the JSON return null without logging
                try {
                    if (list == null || list.size() <= 0) {
                        return null;
                    }
                    JSONObject json = new JSONObject();
                    json.put(ORIM.decrypt(new byte[]{}, 196), 0);
                    json.put(StringDecoder.decode(new byte[]{}, 19), ORIM.decrypt(new byte[]{}, 246));
                    JSONArray entries = new JSONArray();
                    // Null items are skipped, so the array can hold fewer entries than
                    // list.size(). An item that is not a String fails the cast, and the inner
                    // catch then returns null.
                    for (int i = 0; i < list.size(); i++) {
                        String item = (String) list.get(i);
                        if (item != null) {
                            JSONObject entry = new JSONObject();
                            entry.put(ORIM.decrypt(new byte[]{}, 163), item);
                            entries.put(entry);
                        }
                    }
                    json.put(ORIM.decrypt(new byte[]{}, 233), entries);
                    result = json.toString();
                } catch (Throwable ignored) {
                    return null;
                }
                // Errors while logging are swallowed, so the JSON that was built is still
                // returned.
                try {
                    Log.i(ORIM.decrypt(new byte[]{}, 46), ORIM.decrypt(new byte[]{}, 85) + result);
                } catch (Throwable ignored) {
                }
                return result;
            } else if (StringDecoder.decode(new byte[]{}, 153).equals(key)) {
                // Second key: calls a static method of the same class with the Context and returns
                // its string result unchanged.
                Method method = cls.getDeclaredMethod(ORIM.decrypt(new byte[]{}, 207), Context.class);
                method.setAccessible(true);
                String info = (String) method.invoke(null, context);
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 129) + info);
                return info;
            } else if (!StringDecoder.decode(new byte[]{}, 140).equals(key) || callback == null) {
                return null;
            } else {
                String callbackInfo = callback.onCallback();
                if (callbackInfo == null) {
                    return null;
                }
                // The text is trimmed only to measure its length in default-charset bytes. For
                // example, 300 bytes returns UMCrashUtils.splitByByte(callbackInfo, 256), while
                // exactly 256 bytes returns the untrimmed original.
                return callbackInfo.trim().getBytes().length > 256 ? UMCrashUtils.splitByByte(callbackInfo, 256) : callbackInfo;
            }
        } catch (Throwable error) {
            error.printStackTrace();
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 214) + error);
            return null;
        }
    }

    @Override
    public void onLogGenerated(File file, String str) {
        // Logs the string and the file path, but only the string is passed to
        // AnalyticsHelper.reportLog. The file's contents are never read.
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 94) + str + ORIM.decrypt(new byte[]{}, 119) + file.toString());
        AnalyticsHelper.reportLog(str);
    }

    @Override
    public void onAddCrashStats(String str, int i, int j) {
        // Only logs the name and both counters. No state is kept.
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 31) + str + StringDecoder.decode(new byte[]{}, 36) + i + ORIM.decrypt(new byte[]{}, 28) + j);
    }

    @Override
    public void onCrashRestarting(boolean flag) {
        // Only logs whether a restart is happening. The flag does not change any behaviour here.
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 185) + flag);
    }
}
