/*
 * Logger whose debug, warn and error calls write to the Android log only when isEnabled passes.
 * That check looks up a value through reflectLookup, hashes it with DigestHasher and compares the
 * result to a decoded expected digest. The outcome is cached in enableState. Tags, the key, the
 * class name and the method name are all decoded at runtime.
 */
package app.util.debug;

import android.util.Log;

import com.zc.dc.ORIM;

import java.lang.reflect.Method;

import com.zc.dc.StringDecoder;

/**
 * Logger.
 */
public class Logger2 {

    /**
     * Tri-state cache: -1 means not yet checked, 1 means enabled and 0 means disabled. Any other
     * value also disables logging.
     */
    public static int enableState = -1;

    static {
        ORIM.decrypt(new byte[]{}, 213);
    }

    public static void debug(String message) {
        if (isEnabled()) {
            String tag = StringDecoder.decode(new byte[]{}, 193);
            Log.d(tag, message);
        }
    }

    public static void error(String message, Throwable throwable) {
        if (isEnabled()) {
            String tag = ORIM.decrypt(new byte[]{}, 142);
            Log.e(tag, message, throwable);
        }
    }

    public static void warn(String message, Throwable throwable) {
        if (isEnabled()) {
            String tag = ORIM.decrypt(new byte[]{}, 29);
            Log.w(tag, message, throwable);
        }
    }

    /**
     * Logging is on only when the digest of the looked-up value matches the
     * expected one; the outcome is cached in {@link #enableState}.
     */
    public static boolean isEnabled() {
        switch (enableState) {
            case 1:
                return true;
            case 0:
                return false;
            case -1:
                // A thrown failure, a null lookup or a mismatched digest all fall through to
                // caching 0, so later calls return false without repeating the check.
                try {
                    String key = StringDecoder.decode(new byte[]{}, 107);
                    String value = reflectLookup(key);
                    if (value != null) {
                        String expected = StringDecoder.decode(new byte[]{}, 141);
                        String digestHex = DigestHasher.digestHex(value);
                        if (expected.equals(digestHex)) {
                            enableState = 1;
                            return true;
                        }
                    }
                } catch (Throwable e) {}
                enableState = 0;
                return false;
            default:
                return false;
        }
    }

    /**
     * Invokes a static String lookup method found by reflection.
     */
    public static String reflectLookup(String key) {
        try {
            String className = StringDecoder.decode(new byte[]{}, 82);
            // Looks up a declared method on the named class that takes one String. Because it is
            // invoked with a null receiver it must be static, and any failure yields null.
            Method method = Class.forName(className).getDeclaredMethod(
                    ORIM.decrypt(new byte[]{}, 155),
                    String.class);
            Object invoke = method.invoke(null, key);
            return (String) invoke;
        } catch (Throwable e) {
            return null;
        }
    }
}
