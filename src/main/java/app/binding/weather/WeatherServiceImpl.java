/*
 * Registers this class as a Keyed service through DRouter's @Service annotation. getKey and getId
 * each return a fixed decoded string, and the static block runs one decode when the class loads.
 */
package app.binding.weather;

import com.didi.drouter.annotation.Service;
import com.zc.dc.ORIM;

import app.base.model.Keyed;
import com.zc.dc.StringDecoder;

@Service(function = Keyed.class)
public final class WeatherServiceImpl implements Keyed {

    static {
        ORIM.decrypt(new byte[]{},
                140);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[]{}, 120);
    }

    public static final class Factory {}

    @Override
    public Object getId() {
        return StringDecoder.decode(new byte[]{}, 191);
    }
}
