/*
 * Copies the plugin bundled in the app's assets into destJarFile and writes the matching info file
 * that LocalPluginInfo.loadAndVerify later parses. The asset must appear in the library directory
 * listing. Old plugin files are then cleaned and the info line is written. The asset is copied
 * either unchanged or with a repeating-key XOR applied after the first 64 bytes, and the jar is
 * finally made read-only if needed. Failures are logged and rethrown, and a false step result also
 * ends in an exception, so a normal return means every step succeeded.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;
import com.zc.dc.ORIM;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

import com.zc.dc.O0000;

public class PluginAssetLoader {

    public static void extractAssetPlugin(Context context, File destJarFile, File infoFile) throws Throwable {
        AssetManager am = context.getAssets();
        InputStream inputStream = null;
        boolean result = false;
        OutputStream outputStream = null;
        try {
            String[] list = am.list(PluginFileManager.getLibraryName());
            // Arrays.binarySearch assumes the listing is sorted. A negative result means the
            // expected asset is absent, and the exception message lists what was found.
            if (Arrays.binarySearch(list, PluginFileManager.getTempSuffix()) < 0) {
                // An empty listing is reported with a fixed placeholder instead of an empty join.
                String fileList = list != null && list.length > 0
                    ? TextUtils.join(O0000.O0000(new byte[]{}, 86), list)
                    : ORIM.O0000(new byte[]{}, 117);
                String message = O0000.O0000(new byte[]{}, 152) + fileList;
                GDTLogger.e(message);
                throw new Exception(message);
            }
            String tempSuffix =
                PluginFileManager.getLibraryName() + File.separator + PluginFileManager.getTempSuffix();
            // A null signature constant is written as an empty string rather than the text "null"
            // that concatenation would produce.
            String sig = Sig.ASSET_PLUGIN_SIG != null ? Sig.ASSET_PLUGIN_SIG : "";

            PluginFileManager.cleanOldPluginFiles(context);
            // The info text is the built-in version, a separator and the signature, which is the
            // two-part form that loadAndVerify splits.
            PluginFileManager.writeStringToFile(
                SDKStatus.getBuildInPluginVersion() + O0000.O0000(new byte[]{}, 56) + sig, infoFile);

            if (!TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                inputStream = am.open(tempSuffix);
                // Write permission is restored before opening, because an earlier extraction may
                // have left the jar read-only through setReadOnlyIfNeeded.
                if (!destJarFile.canWrite()) {
                    destJarFile.setWritable(true);
                }

                outputStream = new FileOutputStream(destJarFile);
                byte[] keyBytes =
                    CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(ORIM.O0000(new byte[]{}, 96)));
                byte[] bytes = new byte[1024];
                int keyIdx = 0;
                // xorIdx counts bytes across all reads, so the untouched 64-byte header is
                // honoured even when it spans chunks. keyIdx advances only on XORed bytes.
                int xorIdx = 0;
                int bytesRead;
                // the first 64 bytes of the asset are copied as they are, the rest is XORed with the key
                while ((bytesRead = inputStream.read(bytes)) > 0) {
                    for (int i = 0; i < bytesRead; i++, xorIdx++) {
                        if (xorIdx >= 64) {
                            // With a 3-byte key, byte 64 uses key[0], byte 65 uses key[1], byte 66
                            // uses key[2], and byte 67 uses key[0] again.
                            bytes[i] ^= keyBytes[keyIdx++ % keyBytes.length];
                        }
                    }
                    outputStream.write(bytes, 0, bytesRead);
                }
                result = true;
            } else {
                // Without a key, the asset is copied unchanged and success is whatever
                // copyStreamToFile reports.
                result = PluginFileManager.copyStreamToFile(am.open(tempSuffix), destJarFile);
            }

            if (result) {
                // Read-only marking runs only after a successful copy, and its result becomes the
                // overall result.
                result = PluginFileManager.setReadOnlyIfNeeded(destJarFile, context);
            }

        } catch (Throwable throwable) {
            GDTLogger.e(ORIM.O0000(new byte[]{}, 4), throwable);
            // Errors are rethrown after logging, so callers still see the original cause.
            throw throwable;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }

        // This point is reached only without an exception. A false result here is still turned
        // into an exception, so callers only need to catch.
        if (!result) {
            throw new Exception(O0000.O0000(new byte[]{}, 247));
        }
    }

    /**
     * Only IOException from close is ignored. The finally block calls this for both streams even
     * after a failed copy.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

}
