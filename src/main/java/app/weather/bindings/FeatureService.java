/*
 * Registers a Keyed implementation through DRouter's @Service annotation; getKey and getId each
 * return a fresh result of ORIM.decrypt on an empty byte array, each with its own integer
 * argument.
 */
package app.weather.bindings;

import app.base.model.Keyed;

import com.didi.drouter.annotation.Service;
import com.zc.dc.ORIM;

@Service(function = app.base.model.Keyed.class)
public final class FeatureService implements Keyed {
  // Decrypts once at class load; the result is unused.
  static {
    ORIM.decrypt(new byte[]{}, 169);
  }

  public static final class Marker {
  }

  @Override
  public String getKey() {
    return ORIM.decrypt(new byte[]{}, 198);
  }

  @Override
  public Object getId() {
    return ORIM.decrypt(new byte[]{}, 12);
  }
}
