/*
 * Registers a DRouter service implementing Keyed, whose getKey and getId each return a value
 * decoded from fixed arguments; the static block runs a decode call once and keeps no result.
 */
package app.binding.alt;

import com.didi.drouter.annotation.Service;
import com.zc.dc.ORIM;

import app.base.model.Keyed;
import com.zc.dc.StringDecoder;

@Service(function = Keyed.class)
public final class AltIdentityService implements Keyed {
    static {
        ORIM.decrypt(new byte[0], 193);
    }

    public AltIdentityService() {
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[0], 174);
    }

    @Override
    public Object getId() {
        return ORIM.decrypt(new byte[0], 159);
    }

    public static final class Tag {
    }
}
