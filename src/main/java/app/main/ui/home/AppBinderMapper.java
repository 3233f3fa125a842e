/*
 * Routes data binding lookups for two layouts to their binding classes: the main screen and the
 * weather item. getDataBinder first turns a resource layout id into a local code through
 * layoutIds. It then checks the root view's tag against an expected string before it builds
 * MainBindingImpl or WeatherItemBindingImpl. A layout id that is not in layoutIds returns null.
 * LayoutIds and BrIdNames are static tables, each filled once at class load, and they serve
 * getLayoutId and convertBrIdToString.
 */
package app.main.ui.home;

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

import app.page.binder.PageBinderMapper;
import app.ad.binding.AdBinderMapper;
import app.databinding.generated2.BindingMapper;
import app.databinding.layouts.LayoutBinderMapper;
import app.main.ui.home.databinding.MainBindingImpl;
import app.main.ui.home.databinding.WeatherItemBindingImpl;
import com.zc.dc.StringDecoder;

public class AppBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_MAIN = 1;

  private static final int LAYOUT_WEATHERITEM = 2;

  /**
   * Maps resource layout ids to local codes. The codes start at 1 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as an unmapped layout.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.pqt, LAYOUT_MAIN);
    layoutIds.put(R.layout.l2d, LAYOUT_WEATHERITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call, in the order of the add calls below; the initial capacity
    // of 8 matches the eight additions.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new PageBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new BindingMapper());
    result.add(new AdBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.pqt gives 1 and takes the LAYOUT_MAIN branch, while an unrelated
    // layout gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag decides which binding class fits the view, so a view without one cannot be bound
      // and the call throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException(ORIM.decrypt(new byte[]{}, 162));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAIN: {
          // Only an exact tag match builds the binding; any other tag throws with the tag appended
          // to the message, so a mismatched view is never bound.
          if(ORIM.decrypt(new byte[]{}, 248).equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 10) + tag);
        }
        case  LAYOUT_WEATHERITEM: {
          if(StringDecoder.decode(new byte[]{}, 86).equals(tag)) {
            return new WeatherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 190) + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds, because both mapped codes either return
    // or throw in the switch above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is not in layoutsByName also yields 0, the same result as the null case above.
    Integer tmpVal = LayoutIds.layoutsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // No binding is ever built from several root views here: a mapped layout whose first view has
    // no tag throws, and every other case returns null.
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 61));
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 3, so callers get null rather than an
    // exception.
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  public static class LayoutIds {
    /**
     * The tag-to-layout table read by getLayoutId, filled once in the static block below.
     */
    public static final HashMap<String, Integer> layoutsByName = new HashMap<String, Integer>(2);

    static {
      layoutsByName.put(ORIM.decrypt(new byte[]{}, 8), R.layout.pqt);
      layoutsByName.put(StringDecoder.decode(new byte[]{}, 40), R.layout.l2d);
    }

    private LayoutIds() {}
  }

  public static class BrIdNames {
    /**
     * Names for binding variable ids 0 to 3, returned by convertBrIdToString.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, ORIM.decrypt(new byte[]{}, 251));
      brNames.put(1, ORIM.decrypt(new byte[]{}, 118));
      brNames.put(2, StringDecoder.decode(new byte[]{}, 188));
      brNames.put(3, StringDecoder.decode(new byte[]{}, 12));
    }

    private BrIdNames() {}
  }
}
