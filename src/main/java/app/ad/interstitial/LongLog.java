/*
 * Logs as errors: messages over 4000 characters go out in 4000-character slices tagged with their
 * start offset, so 9000 characters become tag-0, tag-4000 and tag-8000 (1000 characters), while
 * shorter ones use the fixed tag "SHLog" instead of tag.
 */
package app.ad.interstitial;

import app.base.common.core.support.log.Logger2;

public class LongLog {

    public static void printLong(String tag, String msg) {
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length()) {
                    Logger2.logError(tag + "-" + i, msg.substring(i, i + 4000));
                } else {
                    Logger2.logError(tag + "-" + i, msg.substring(i, msg.length()));
                }
            }
        } else {
            Logger2.logError("SHLog", msg);
        }
    }
}
