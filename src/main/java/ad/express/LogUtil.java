/*
 * Logs a message at info level in pieces of at most 4000 characters, each tagged with its start
 * offset; 9000 characters become pieces at 0, 4000 and 8000, the last 1000 long.
 */
package ad.express;

import android.util.Log;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class LogUtil {

    public static void logLong(String tag,String log) {
        if (log.length() > 4000) {
            for (int i = 0; i < log.length(); i += 4000) {
                if (i + 4000 < log.length()) {
                    Log.i(tag + StringDecoder.decode(new byte[]{}, 204) + i, log.substring(i, i + 4000));
                } else {
                    Log.i(tag + ORIM.decode(new byte[]{-3}, 42) + i, log.substring(i));
                }
            }
        }else {
            Log.i(StringDecoder.decode(new byte[]{}, 8), log);
        }

    }

}
