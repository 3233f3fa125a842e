/*
 * LogSink backed by Logger2: the tag gets a decoded prefix, Android INFO goes to notice and every
 * other priority to trace.
 */
package app.http.log;

import static android.util.Log.INFO;

import app.base.common.core.support.log.Logger2;

import com.zc.dc.StringDecoder;

public class LogcatLogger implements LogSink {

    @Override
    public void log(int logLevel, String tag, String msg) {
        Logger2.TaggedLogger logger = Logger2.getLogger(StringDecoder.decode(new byte[]{}, 9) + tag);
        if (logLevel != INFO) {
            logger.trace(msg);
        } else {
            logger.notice(msg);
        }

    }
}
