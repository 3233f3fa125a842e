/*
 * Data binder mapper that resolves layout z_z to WeatherLayoutBindingImpl and lists five other
 * mappers in collectDependencies. getDataBinder first translates the resource id into a local
 * index through INTERNAL_LAYOUT_ID_LOOKUP. It then compares the view's tag with a value from
 * ORIM.decrypt and throws if the tag is missing or different. The nested lookups map a tag name
 * back to the layout id and BR id 0 to its name.
 */
package app.weather.binding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.weather.databinding.layouts.LayoutBinderMapper;
import app.binding.mapper.LibraryBinderMapper;
import com.zc.dc.StringDecoder;
import app.weather.binding.layout2.WeatherLayoutBindingImpl;

public class WeatherBinderMapper extends DataBinderMapper {

  /**
   * Local indices must be positive, because SparseIntArray.get returns 0 for an unmapped layout id
   * and getDataBinder treats 0 as not handled.
   */
  private static final int LAYOUT_Z_Z = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z_z, LAYOUT_Z_Z);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new LibraryBinderMapper());
    result.add(new app.chat.binding.ChatBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 149));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_Z_Z: {
          if(ORIM.decrypt(new byte[]{}, 183).equals(tag)) {
            return new WeatherLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 9) + tag);
        }
      }
    }
    // Any layout id missing from the lookup, including 0, yields null here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Only the first view's tag is checked. Even a known id with a tagged first view falls through
    // to null, so no binding is created on this path.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 153));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout, which matches the result of a lookup miss below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.NAME_TO_LAYOUT.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 are not in the table and return null.
    String tmpVal = BrIdLookup.ID_TO_NAME.get(localId);
    return tmpVal;
  }

  public static class BrIdLookup {
      public static final SparseArray<String> ID_TO_NAME = new SparseArray<String>(1);

      static {
          ID_TO_NAME.put(0, StringDecoder.decode(new byte[]{}, 60));
      }

      private BrIdLookup() {}
  }

  public static class LayoutIdLookup {
      public static final HashMap<String, Integer> NAME_TO_LAYOUT = new HashMap<String, Integer>(1);

      static {
          NAME_TO_LAYOUT.put(ORIM.decrypt(new byte[]{}, 51), R.layout.z_z);
      }

      private LayoutIdLookup() {}
  }

}
