/*
 * Data-binding mapper for two layouts. layoutIds turns a layout resource id into a local constant,
 * and getDataBinder then checks the root view's tag against a decoded expected string before
 * building the matching binding class. getLayoutId maps tag names back to resource ids,
 * convertBrIdToString names binding ids, and collectDependencies lists further mappers that the
 * data-binding library consults.
 */
package app.chart.gauge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import app.ui.layout.ListCardBindingImpl;
import app.ui.layout.TextPairBindingImpl;
import com.zc.dc.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for unknown keys, and the
   * mapper methods treat 0 as "not handled".
   */
  private static final int LAYOUT_MWX = 1;

  private static final int LAYOUT_GC4 = 2;

  /**
   * Keys are R.layout ids and values are the local constants above.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.mwx, LAYOUT_MWX);
    layoutIds.put(R.layout.gc4, LAYOUT_GC4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag is rejected with a RuntimeException rather than yielding null.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},184));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MWX: {
          // The tag must equal the decoded string for this layout; any other tag throws
          // IllegalArgumentException with the tag appended to the message.
          if(StringDecoder.decode(new byte[]{},227).equals(tag)) {
            return new TextPairBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},85) + tag);
        }
        case  LAYOUT_GC4: {
          if(StringDecoder.decode(new byte[]{},198).equals(tag)) {
            return new ListCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{},158) + tag);
        }
      }
    }
    // Layout ids missing from layoutIds yield null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown names give 0, the same value used for a null tag.
    Integer tmpVal = LayoutIdHolder.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array gives null before the layout is checked.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even when the tag is present, null is returned, so
      // the only effect here is the exception for a missing tag.
      Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},173));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.weather.databinding.layouts.LayoutBinderMapper());
    result.add(new app.binding.AppBinderMapper());
    result.add(new app.binding.mapper.LibraryBinderMapper());
    result.add(new app.chat.binding.ChatBinderMapper());
    result.add(new app.binding.weather.WeatherBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not in brIdNames give null, since SparseArray.get has no default value.
    String tmpVal = BrIdHolder.brIdNames.get(localId);
    return tmpVal;
  }

  public static class BrIdHolder {
    /**
     * Holds a single entry, under id 0.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{},139));
    }
  }

  public static class LayoutIdHolder {
    /**
     * Reverse of layoutIds, from decoded layout name to resource id, read by getLayoutId.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(2);

    static {
      layoutNameToId.put(StringDecoder.decode(new byte[]{},110), R.layout.mwx);
      layoutNameToId.put(StringDecoder.decode(new byte[]{},128), R.layout.gc4);
    }
  }
}
