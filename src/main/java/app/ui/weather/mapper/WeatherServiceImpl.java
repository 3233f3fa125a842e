/*
 * Provides a Keyed implementation registered through DRouter's @Service. getKey and getId return
 * strings produced by decrypt calls.
 */
package app.ui.weather.mapper;

import com.didi.drouter.annotation.Service;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecryptor;
import app.base.model.Keyed;

@Service(
    function = Keyed.class
)
public final class WeatherServiceImpl implements Keyed {
  static {
    // the decoded value is discarded
    StringDecryptor.decrypt(new byte[]{}, 43);
  }

  @Override
  public String getKey() {
    // The string is produced again on each call rather than cached.
    return ORIM.decrypt(new byte[]{}, 139);
  }

  @Override
  public Object getId() {
    return StringDecryptor.decrypt(new byte[]{}, 63);
  }

  public static final class ServiceMarker {
  }
}
