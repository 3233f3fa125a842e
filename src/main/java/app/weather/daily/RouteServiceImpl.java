/*
 * Implements Keyed as a router service, returning decoded strings from getKey and getId; loading
 * the class runs one decode whose result is discarded.
 */
package app.weather.daily;

import com.didi.drouter.annotation.Service;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;
import app.base.model.Keyed;

@Service(function = Keyed.class)
public final class RouteServiceImpl implements Keyed {

    static {
        ORIM.decrypt(new byte[]{}, 245);
    }

    @Override
    public String getKey() {
        return ORIM.decrypt(new byte[]{}, 38);
    }

    @Override
    public Object getId() {
        return StringDecoder.decode(new byte[]{}, 44);
    }

    public static final class RouteFunction {
    }
}
