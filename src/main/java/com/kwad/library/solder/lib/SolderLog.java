/*
 * Static logging helpers that wrap a tag and a message into one formatted line for Logger2. The
 * two-string e logs at info level; the overloads that take a Throwable log at warning level with
 * the throwable attached.
 */
package com.kwad.library.solder.lib;

import com.zc.dc.ORIM;

import app.base.common.core.support.log.Logger2;
import com.zc.dc.StringDecoder;

public final class SolderLog {
    private static String buildLogMessage(String str, String str2) {
        return new StringBuilder(ORIM.decrypt(new byte[0], 48)).append(str).append(ORIM.decrypt(new byte[0], 200)).append(str2).append(ORIM.decrypt(new byte[0], 114)).append(emptySuffix()).toString();
    }

    public static void e(String str, String str2) {
        Logger2.logInfo(StringDecoder.decode(new byte[0], 138), buildLogMessage(str, str2));
    }


    private static String emptySuffix() {
        return "";
    }

    public static void e(String str, Throwable th) {
        // The message part is left empty, so only the tag and the throwable carry information.
        Logger2.logWarning(StringDecoder.decode(new byte[0], 68), buildLogMessage(str, ""), th);
    }

    public static void e(String str, String str2, Throwable th) {
        Logger2.logWarning(StringDecoder.decode(new byte[0], 238), buildLogMessage(str, str2), th);
    }
}
