/*
 * Turns a layout resource id into the data-binding object for one of six layouts, and turns a
 * layout tag string back into its resource id. getDataBinder first maps the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 6. It then compares the root view's tag
 * with the string expected for that layout before it builds the matching binding class. A tag that
 * is null or does not match throws. convertBrIdToString reads binding variable names from
 * InnerBrLookup, and collectDependencies lists the further mappers to consult. Every table is
 * filled once in a static initializer, so lookups need no setup call.
 */
package app.binding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.databinding.CityPanelBindingImpl;
import app.ui.databinding.DayItemBinding;
import app.ui.databinding.HeaderBindingImpl;
import app.ui.databinding.LinearPanelBindingImpl;
import app.ui.databinding.WeatherDetailBinding;
import app.ui.databinding.WeatherItemBinding;
import app.binding.mapper.LibraryBinderMapper;
import app.chat.binding.ChatBinderMapper;
import app.binding.mapper2.AppDataBinderMapper;
import com.zc.dc.StringDecoder;

public class AppBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_CITYPANEL = 1;

  private static final int LAYOUT_DAYITEM = 2;

  private static final int LAYOUT_LINEARPANEL = 3;

  private static final int LAYOUT_WEATHERITEM = 4;

  private static final int LAYOUT_WEATHERDETAIL = 5;

  private static final int LAYOUT_HEADER = 6;

  /**
   * The key is an R.layout id and the value is a LAYOUT_ constant; the capacity of 6 matches the
   * six entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ifh, LAYOUT_CITYPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mpc, LAYOUT_DAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ggn, LAYOUT_LINEARPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lt_, LAYOUT_WEATHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c6_, LAYOUT_WEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ty5, LAYOUT_HEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      @LayoutRes int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and returns null, leaving the
    // layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never checked.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a known layout is an error and throws rather than returning null.
        throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 134));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CITYPANEL: {
          // equals is called on the expected string, so a tag that is not a String simply fails
          // the comparison and reaches the throw below.
          if(ORIM.decrypt(new byte[]{}, 111).equals(tag)) {
            return new CityPanelBindingImpl(component, view);
          }
          // The actual tag is appended to the message so the unexpected value shows in the
          // exception.
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 13) + tag);
        }
        case  LAYOUT_DAYITEM: {
          if(StringDecoder.decrypt(new byte[]{}, 60).equals(tag)) {
            return new DayItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 174) + tag);
        }
        case  LAYOUT_LINEARPANEL: {
          if(StringDecoder.decrypt(new byte[]{}, 91).equals(tag)) {
            return new LinearPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 60) + tag);
        }
        case  LAYOUT_WEATHERITEM: {
          if(ORIM.decrypt(new byte[]{}, 142).equals(tag)) {
            return new WeatherItemBinding(component, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 41) + tag);
        }
        case  LAYOUT_WEATHERDETAIL: {
          if(ORIM.decrypt(new byte[]{}, 176).equals(tag)) {
            return new WeatherDetailBinding(component, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 37) + tag);
        }
        case  LAYOUT_HEADER: {
          if(ORIM.decrypt(new byte[]{}, 190).equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 81) + tag);
        }
        // Every value stored in the lookup has its own case, so this branch only runs for a value
        // outside 1 to 6 and ends in return null.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      @LayoutRes int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ORIM.decrypt(new byte[]{}, 39));
      }
    }
    // This overload builds no binding for any layout; after the tag check it returns null even for
    // a known layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which becomes 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 are not in the table and give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the nine mappers added, and the list keeps them in the order added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.weather.binding.WeatherBinderMapper());
    result.add(new app.weather.binding2.WeatherBinderMapper());
    result.add(new app.weather.bindings.WeatherDataBinderMapper());
    result.add(new LibraryBinderMapper());
    result.add(new ChatBinderMapper());
    result.add(new app.weather.databinding.mapper.MainBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new app.binding.main.LayoutBinderMapper());
    return result;
  }

  /**
   * Maps binding variable ids 0 to 3 to their names and is read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, StringDecoder.decrypt(new byte[]{}, 209));
      sKeys.put(1, ORIM.decrypt(new byte[]{}, 51));
      sKeys.put(2, ORIM.decrypt(new byte[]{}, 104));
      sKeys.put(3, ORIM.decrypt(new byte[]{}, 166));
    }
  }

  /**
   * Maps a tag string to an R.layout id for the same six layouts that INTERNAL_LAYOUT_ID_LOOKUP
   * maps from id to constant.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 0), R.layout.ifh);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 203), R.layout.mpc);
      sKeys.put(ORIM.decrypt(new byte[]{}, 226), R.layout.ggn);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 159), R.layout.lt_);
      sKeys.put(ORIM.decrypt(new byte[]{}, 193), R.layout.c6_);
      sKeys.put(ORIM.decrypt(new byte[]{}, 224), R.layout.ty5);
    }
  }
}
