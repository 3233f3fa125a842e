/*
 * Resolves the two weather layouts to their binding classes and lists the other mappers consulted
 * alongside this one. getDataBinder looks the layout resource id up in layoutIds to get a local
 * index of 1 or 2, checks the root view's tag and builds the matching binding. Layouts missing
 * from the table yield null. getLayoutId maps a tag name to a resource id through LayoutIds, and
 * convertBrIdToString maps variable ids 0 to 3 to names through BrIds.
 */
package app.binding.weather2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zc.dc.StringDecoder;
import app.binding.weather.layout2.WeatherIconTextBindingImpl;
import app.binding.weather.layout2.WeatherListBindingImpl;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeatherDataBinderMapper extends DataBinderMapper {
  // Maps layout resource ids to the local binding index
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(com.pineapple.weather.R.layout.zvu, 1);
    layoutIds.put(com.pineapple.weather.R.layout.onq, 2);
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(2);

    static {
      layoutNameToId.put(ORIM.decrypt(new byte[]{}, 54), com.pineapple.weather.R.layout.zvu);
      layoutNameToId.put(ORIM.decrypt(new byte[]{}, 196), com.pineapple.weather.R.layout.onq);
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eleven mappers are added in this order, matching the initial capacity.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.binding.generated.AppBinderMapper());
    result.add(new app.binding.mapper.LibraryBinderMapper());
    result.add(new app.chat.binding.ChatBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.binding.mapper2.AppDataBinderMapper());
    result.add(new app.ad.binding.AdBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.binding.main.LayoutBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.onq yields 2 and reaches case 2. Any unmapped id yields 0, skips the
    // block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag throws a RuntimeException.
      if(tag == null) {
        throw new RuntimeException(ORIM.decrypt(new byte[]{}, 158));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this layout's expected string. Any other tag throws
          // IllegalArgumentException with the tag appended to the message, so a mismatched view
          // never gets a WeatherIconTextBindingImpl.
          if(ORIM.decrypt(new byte[]{}, 10).equals(tag)) {
            return new WeatherIconTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 44) + tag);
        }
        case  2: {
          // Same check for the list layout: only the matching tag produces a
          // WeatherListBindingImpl.
          if(ORIM.decrypt(new byte[]{}, 251).equals(tag)) {
            return new WeatherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 189) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even for a mapped layout with a tag, no multi-view
      // binding is built and null is returned.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ORIM.decrypt(new byte[]{}, 202));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag name gives 0.
    Integer tmpVal = LayoutIds.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 to 3 have names; any other id returns null.
    String tmpVal = BrIds.brIdNames.get(localId);
    return tmpVal;
  }

  public static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 26));
      brIdNames.put(1, ORIM.decrypt(new byte[]{}, 227));
      brIdNames.put(2, ORIM.decrypt(new byte[]{}, 78));
      brIdNames.put(3, StringDecoder.decode(new byte[]{}, 55));
    }
  }
}
