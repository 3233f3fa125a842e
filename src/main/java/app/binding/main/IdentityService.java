/*
 * Registers a DRouter service implementing Keyed; getKey and getId each return a value decoded
 * from fixed arguments, and the static block runs one decode call at class load.
 */
package app.binding.main;

import com.didi.drouter.annotation.Service;
import com.zc.dc.ORIM;

import app.base.model.Keyed;
import com.zc.dc.StringDecoder;

@Service(function = Keyed.class)
public final class IdentityService implements Keyed {
    static {
        ORIM.decrypt(new byte[0], 187);
    }

    public IdentityService() {
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[0], 173);
    }

    @Override
    public Object getId() {
        return ORIM.decrypt(new byte[0], 30);
    }

    public static final class Tag {
    }
}
