/*
 * Pairs a plugin file with an info file and checks the plugin against the signature recorded in
 * that info file. loadAndVerify reads the info text and expects a version and a signature split by
 * a separator. It asks SignatureVerifier to check the plugin's digest and only then fills version
 * and signature. On newer Android it may also require the plugin file to end up read-only.
 * verifyFiles moves both files to given paths through PluginFileManager, but the stored File
 * fields keep their original paths.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zc.dc.ORIM;

import java.io.File;

public class LocalPluginInfo {

    public final File infoFile;
    public final File pluginFile;

    public String signature;
    public int version;
    /**
     * Raw info-file text, stored by loadAndVerify even when later checks fail.
     */
    public String content;

    public LocalPluginInfo(final File pluginFile, File infoFile) {
        this.pluginFile = pluginFile;
        this.infoFile = infoFile;
    }

    public boolean verifyFiles(File pluginFile, File infoFile, Context context) {
        if (pluginFile != null && infoFile != null) {
            // Each file counts as in place when the given path equals the stored one; otherwise a
            // move is attempted. Because of &&, the info file is moved only after the plugin step
            // succeeds.
            return (pluginFile.equals(this.pluginFile)
                || PluginFileManager.moveFileWithPermission(this.pluginFile, pluginFile, context, true))
                && (infoFile.equals(this.infoFile)
                || PluginFileManager.moveFileWithPermission(this.infoFile, infoFile, context, false));
        } else {
            // Null targets are rejected without touching either file.
            return false;
        }
    }


    public int getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getSignature() {
        return signature;
    }


    public boolean loadAndVerify(Context context, boolean requirePermCheck) {
        // 加载资源信息文件内容
        try {
            // If either file is missing, the method falls through and returns false.
            if (infoFile.exists() && pluginFile.exists()) {
                content = PluginFileManager.readFileContent(infoFile);
                if (TextUtils.isEmpty(content)) {
                    return false;
                }

                // version和sig在content中以分隔符分开
                String infoArray[] = content.split(ORIM.O0000(new byte[]{}, 184));
                // Only exactly two parts are accepted, version first and signature second,
                // matching the version-separator-signature text that PluginAssetLoader writes.
                if (infoArray.length != 2) {
                    return false;
                }
                String infoSig = infoArray[1];
                // A non-numeric version part becomes 0 instead of failing the load.
                int infoVersion = parseIntOrDefault(infoArray[0], 0);
                // 校验文件
                if (SignatureVerifier.getInstance().verifyFile(infoSig, pluginFile)) {
                    // signature and version are set before the read-only check, so a later false
                    // return still leaves them filled.
                    signature = infoSig;
                    version = infoVersion;

                    int sdkTargetVersion = Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
                    // The read-only rule applies only when the device runs API 34 or later, the
                    // app targets at least 34, and the caller asks for the check. Otherwise the
                    // signature check alone decides the result.
                    if (Build.VERSION.SDK_INT >= sdkTargetVersion) {
                        // 开启了只读模式
                        if (context != null && context.getApplicationInfo() != null
                            && context.getApplicationInfo().targetSdkVersion >= sdkTargetVersion
                            && requirePermCheck) {
                            // 文件可写或可执行时，设置只读以后才能标记成功
                            if (pluginFile.canWrite() || pluginFile.canExecute()) {
                                // Success then rests on setReadOnly's result. A file that is
                                // already neither writable nor executable passes only if it is
                                // readable.
                                return pluginFile.setReadOnly();
                            } else if (pluginFile.canRead()) {
                                return true;
                            }
                            return false;
                        }
                    }
                    return true;
                }
            }

        } catch (Throwable ignored) {

        }
        // Any throwable, including one from reading the info file or from the digest check, counts
        // as a failed load.
        return false;
    }

    /**
     * For example, "12" gives 12, while null, "abc" or "99999999999" give defaultValue, because
     * every parse failure is caught.
     */
    public final int parseIntOrDefault(String string, int defaultValue) {
        try {
            return Integer.parseInt(string);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

}
