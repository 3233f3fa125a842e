/*
 * Builds data bindings for the two layouts this module owns. getDataBinder looks up the layout
 * resource id in layoutIds, checks the root view's tag against an expected string, and then
 * creates either HlaBindingImpl or FfbBindingImpl. getLayoutId and convertBrIdToString answer
 * reverse lookups from the static tables in LayoutIdMap and BrNames. collectDependencies returns
 * four further mappers for the data binding runtime to merge with this one.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.layout.FfbBindingImpl;
import app.databinding.layout.HlaBindingImpl;
import app.binding.mapper.LibraryBinderMapper;
import app.chat.binding.ChatBinderMapper;
import com.zc.dc.StringDecoder;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Internal layout codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * means the layout is not handled here.
   */
  private static final int LAYOUT_HLA = 1;

  private static final int LAYOUT_FFB = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.hla, LAYOUT_HLA);
    layoutIds.put(R.layout.ffb, LAYOUT_FFB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout id outside layoutIds this yields 0, the switch is skipped, and the method
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout, so it is rejected before the switch.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 235));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HLA: {
          // A binding is built only when the tag equals the expected decoded string; any other tag
          // throws, with the tag appended to the message.
          if(StringDecoder.decode(new byte[]{
          }, 221).equals(tag)) {
            return new HlaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{
          }, 136) + tag);
        }
        case  LAYOUT_FFB: {
          if(StringDecoder.decode(new byte[]{
          }, 112).equals(tag)) {
            return new FfbBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{
          }, 203) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // In the multi-root variant, a known layout only has its first view's tag checked, and the
    // method still returns null or throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{
        }, 93));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Returns 0 both for a null tag and for a tag missing from LayoutIdMap, the same "unknown"
    // value that layoutIds uses.
    Integer tmpVal = LayoutIdMap.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BrNames has only key 0, so any other id gives null.
    String localVal = BrNames.names.get(localId);
    return localVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new LibraryBinderMapper());
    result.add(new ChatBinderMapper());
    return result;
  }

  public static class BrNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, StringDecoder.decode(new byte[]{
      }, 225));
    }
  }

  /**
   * Maps layout tag strings back to resource ids for getLayoutId.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(2);

    static {
      ids.put(ORIM.decrypt(new byte[]{
      }, 254), R.layout.hla);
      ids.put(StringDecoder.decode(new byte[]{
      }, 246), R.layout.ffb);
    }
  }
}
