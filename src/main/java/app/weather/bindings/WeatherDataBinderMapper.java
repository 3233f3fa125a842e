/*
 * Resolves data-binding classes for two layouts. A static table turns each layout resource id into
 * a small internal constant, and getDataBinder switches on that constant and checks the root
 * view's tag before building WeatherDetailBinding or ForecastListBinding. Two nested static tables
 * map tags to layouts and BR ids to names. Layouts it does not know yield null or 0, so the
 * framework can try the mappers returned by collectDependencies.
 */
package app.weather.bindings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zc.dc.StringDecoder;
import app.ui.weather.databinding.ForecastListBinding;
import app.ui.weather.databinding.WeatherDetailBinding;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeatherDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_WEATHERDETAIL = 1;

  private static final int LAYOUT_FORECASTLIST = 2;

  /**
   * Sized for the two entries put below; values start at 1 because a missing key reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xt1, LAYOUT_WEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u1e, LAYOUT_FORECASTLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.xt1 gives 1 and selects the WeatherDetailBinding branch; any
    // unregistered layout reads 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view inflated for a known layout must carry a tag; a missing one is an error rather than
      // a null result.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 166));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEATHERDETAIL: {
          // The tag must equal the expected decrypted string; a different tag raises
          // IllegalArgumentException carrying that tag.
          if(ORIM.decrypt(new byte[]{}, 18).equals(tag)) {
            return new WeatherDetailBinding(component, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 225) + tag);
        }
        case  LAYOUT_FORECASTLIST: {
          if(ORIM.decrypt(new byte[]{}, 216).equals(tag)) {
            return new ForecastListBinding(component, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 134) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup; otherwise only the first view's tag is
    // checked, and the method returns null whenever it does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 221));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null and unknown tags both map to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id except 0, the only entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added in order below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.weather.databinding.layouts.LayoutBinderMapper());
    result.add(new app.binding.AppBinderMapper());
    result.add(new app.binding.mapper.LibraryBinderMapper());
    result.add(new app.chat.binding.ChatBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.binding.mapper2.AppDataBinderMapper());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, ORIM.decrypt(new byte[]{}, 221));
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 114), R.layout.xt1);
      sKeys.put(ORIM.decrypt(new byte[]{}, 163), R.layout.u1e);
    }
  }
}
