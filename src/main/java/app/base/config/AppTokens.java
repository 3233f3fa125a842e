/*
 * Holds one string constant, TEXT, set once in the static initializer from StringDecoder and
 * returned by the getter of a shared singleton.
 */
package app.base.config;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * App-level constant tokens.
 */
public final class AppTokens {

    public static final AppTokens INSTANCE = new AppTokens();
    public static final String TEXT;

    static {
        StringDecoder.decode(new byte[]{}, 151);
        TEXT = StringDecoder.decode(new byte[]{}, 36);
        ORIM.decrypt(new byte[]{}, 210);
    }

    public final String getText() {
        return TEXT;
    }
}
