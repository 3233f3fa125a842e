/*
 * Maps layout resource ids to the two card binding classes in the cards package, and lists other
 * DataBinderMapper instances that are consulted alongside this one. A lookup starts in
 * getDataBinder: layoutCodes turns the layout id into a local code, the root view's tag is
 * checked, and the matching Impl class is built. getLayoutId goes the other way, from a tag string
 * to a layout id through LayoutIds, and convertBrIdToString reads BrNames. The static tables are
 * filled once when the class loads and are only read afterwards.
 */
package app.databinding.mapper;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.mapper.cards.CardBindingImpl;
import app.databinding.mapper.cards.ProgressCardBindingImpl;

public class WeatherDataBinderMapper extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled by this mapper.
   */
  private static final int LAYOUT_CARD = 1;

  private static final int LAYOUT_PROGRESS_CARD = 2;
  /**
   * The capacity of 2 matches the two entries put in the static block below.
   */
  private static final android.util.SparseIntArray layoutCodes = new android.util.SparseIntArray(2);
  static {
    layoutCodes.put(com.pineapple.weather.R.layout.xt, LAYOUT_CARD);
    layoutCodes.put(com.pineapple.weather.R.layout.haw, LAYOUT_PROGRESS_CARD);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below; the caller gets them as dependencies
    // of this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.lifecycle.binding.BindingMapper());
    result.add(new app.ad.binding.AdBinderMapper());
    result.add(new app.databinding.layouts.LayoutBinderMapper());
    return result;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the keys 0 to 3 put into BR_NAMES.
    String localizedName = BrNames.BR_NAMES.get(localId);
    return localizedName;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from layoutCodes yields 0, skips every check and ends in the null return
    // below.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag has to match the layout the binding was generated for
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag can't be matched against either layout, so it fails here before the
        // switch.
        throw new RuntimeException(ORIM.decrypt(new byte[]{}, 215));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CARD: {
          // The tag must equal the string expected for the card layout; on a mismatch the actual
          // tag is appended to the exception message.
          if(!com.zc.dc.ORIM.decrypt(new byte[]{}, 26).equals(tag)) {
            throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 158) + tag);
          }
                    // Reached only after the tag check, so CardBindingImpl always receives a root
                    // whose tag matched.
                    return new CardBindingImpl(component, view);
        }
        case  LAYOUT_PROGRESS_CARD: {
          if(!com.zc.dc.ORIM.decrypt(new byte[]{}, 180).equals(tag)) {
            throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 13) + tag);
          }
                    return new ProgressCardBindingImpl(component, view);
        }
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.LAYOUT_IDS.get(tag);
    // A tag with no entry returns 0 instead of unboxing null into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ORIM.decrypt(new byte[]{}, 222));
      }
    }
    return null;
  }
  public static class LayoutIds {
    private LayoutIds() {}
    /**
     * Keys are tag strings and values are layout resource ids; getLayoutId reads this map.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(2);
    static {
      LAYOUT_IDS.put(com.zc.dc.ORIM.decrypt(new byte[]{}, 80), com.pineapple.weather.R.layout.xt);
      LAYOUT_IDS.put(ORIM.decrypt(new byte[]{}, 88), com.pineapple.weather.R.layout.haw);
    }
  }
  public static class BrNames {
        private BrNames() {}
        /**
         * Keys 0 to 3 map to the names that convertBrIdToString returns.
         */
        public static final SparseArray<String> BR_NAMES = new SparseArray<String>(4);
        static {
            BR_NAMES.put(0, com.zc.dc.ORIM.decrypt(new byte[]{}, 221));
            BR_NAMES.put(1, ORIM.decrypt(new byte[]{}, 201));
            BR_NAMES.put(2, ORIM.decrypt(new byte[]{}, 219));
            BR_NAMES.put(3, com.zc.dc.ORIM.decrypt(new byte[]{}, 76));
        }
  }
}
