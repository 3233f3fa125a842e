/*
 * Registers with DRouter as a Keyed service. getKey and getId each return a decoded string, and
 * the static block runs one decode when the class initializes and discards the result.
 */
package app.chart.gauge;

import app.base.model.Keyed;
import com.didi.drouter.annotation.Service;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

@Service(function = Keyed.class)
public final class DrouterServiceImpl implements Keyed {

    static {
        StringDecoder.decode(new byte[]{}, 167);
    }

    public static final class EmptyMarker {
    }

    @Override
    public String getKey() {
        return ORIM.decrypt(new byte[]{}, 36);
    }

    @Override
    public Object getId() {
        return StringDecoder.decode(new byte[]{}, 183);
    }
}
