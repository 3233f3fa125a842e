/*
 * Maps data-binding layout resource ids and layout tag names to binding classes for twelve
 * layouts, and names two binding variable ids. A resource id is first turned into a small local id
 * (1 to 12) through layoutIdsByResId, and getDataBinder then switches on that local id. In each
 * case the view's tag must equal the expected decoded tag before that layout's binding class is
 * built. LayoutIds and BrIdStrings are filled once in static initializers and then only read by
 * getLayoutId and convertBrIdToString. collectDependencies supplies further mappers for layouts
 * that this class does not map.
 */
package app.databinding.generated2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.zc.dc.StringDecoder;
import app.ad.binding.AdBinderMapper;
import app.databinding.generated2.generated3.AdCardBinder;
import app.databinding.generated2.generated3.AdFooterBinder;
import app.databinding.generated2.generated3.AdFrameBinder;
import app.databinding.generated2.generated3.AdLoadTask;
import app.databinding.generated2.generated3.AdManager2;
import app.databinding.generated2.generated3.AdAdapter;
import app.databinding.generated2.generated3.AdSlotBinder;
import app.databinding.generated2.generated3.AdSource;
import app.databinding.generated2.generated3.AdTextBinder;
import app.databinding.generated2.generated3.ErrorState;
import app.databinding.generated2.generated3.LocationCache;
import app.databinding.generated2.generated3.RequestManager;
import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {

  /**
   * Local ids run from 1 to 12 with none reused. Zero is never assigned because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as "not mapped".
   */
  private static final int LAYOUT_1 = 1;

  private static final int LAYOUT_2 = 2;

  private static final int LAYOUT_6 = 6;

  private static final int LAYOUT_5 = 5;

  private static final int LAYOUT_11 = 11;

  private static final int LAYOUT_12 = 12;

  private static final int LAYOUT_7 = 7;

  private static final int LAYOUT_9 = 9;

  private static final int LAYOUT_10 = 10;

  private static final int LAYOUT_8 = 8;

  private static final int LAYOUT_4 = 4;

  private static final int LAYOUT_3 = 3;

  /**
   * The capacity of 12 matches the twelve entries added in the static block below.
   */
  private static final SparseIntArray layoutIdsByResId = new SparseIntArray(12);

  static {
    // Each layout resource maps to exactly one local id. Adding a layout needs a new constant, an
    // entry here, a matching switch case in getDataBinder and a name entry in LayoutIds, or
    // lookups for that layout return 0 or null.
    layoutIdsByResId.put(R.layout.ad_load_task, LAYOUT_1);
    layoutIdsByResId.put(R.layout.location_cache, LAYOUT_2);
    layoutIdsByResId.put(R.layout.ad_slot_binder, LAYOUT_3);
    layoutIdsByResId.put(R.layout.ad_card_binder, LAYOUT_4);
    layoutIdsByResId.put(R.layout.ad_text_binder, LAYOUT_5);
    layoutIdsByResId.put(R.layout.ad_footer_binder, LAYOUT_6);
    layoutIdsByResId.put(R.layout.ad_manager2, LAYOUT_7);
    layoutIdsByResId.put(R.layout.error_state, LAYOUT_8);
    layoutIdsByResId.put(R.layout.ad_source, LAYOUT_9);
    layoutIdsByResId.put(R.layout.ad_adapter, LAYOUT_10);
    layoutIdsByResId.put(R.layout.ad_frame_binder, LAYOUT_11);
    layoutIdsByResId.put(R.layout.request_manager, LAYOUT_12);
  }

  // Maps layout tag names to layout resource ids.
  public static class LayoutIds {
    /**
     * Keys are decoded tag names and values are layout resource ids. getLayoutId reads this map,
     * and the static block runs once when the class is first used.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<>(12);
    /**
     * The private constructor keeps this holder class from being instantiated, so it acts only as
     * a static table.
     */
    private LayoutIds() {}
    static {
      idsByName.put(StringDecoder.decrypt(new byte[]{}, 168), R.layout.ad_load_task);
      idsByName.put(ORIM.decrypt(new byte[]{}, 104), R.layout.location_cache);
      idsByName.put(StringDecoder.decrypt(new byte[]{}, 235), R.layout.ad_slot_binder);
      idsByName.put(StringDecoder.decrypt(new byte[]{}, 145), R.layout.ad_card_binder);
      idsByName.put(StringDecoder.decrypt(new byte[]{}, 189), R.layout.ad_text_binder);
      idsByName.put(StringDecoder.decrypt(new byte[]{}, 71), R.layout.ad_footer_binder);
      idsByName.put(StringDecoder.decrypt(new byte[]{}, 69), R.layout.ad_manager2);
      idsByName.put(StringDecoder.decrypt(new byte[]{}, 115), R.layout.error_state);
      idsByName.put(StringDecoder.decrypt(new byte[]{}, 34), R.layout.ad_source);
      idsByName.put(ORIM.decrypt(new byte[]{}, 254), R.layout.ad_adapter);
      idsByName.put(StringDecoder.decrypt(new byte[]{}, 109), R.layout.ad_frame_binder);
      idsByName.put(StringDecoder.decrypt(new byte[]{}, 146), R.layout.request_manager);
    }
  }

  // Maps BR ids to their variable names.
  public static class BrIdStrings {
    /**
     * Holds exactly two entries, for binding variable ids 0 and 1, each paired with a decoded
     * name.
     */
    public static final SparseArray<String> namesById = new SparseArray<>(2);
    private BrIdStrings() {}
    static {
      namesById.put(0, ORIM.decrypt(new byte[]{}, 202));
      namesById.put(1, ORIM.decrypt(new byte[]{}, 91));
    }
  }

  /**
   * Builds a new list on every call, with a capacity of 6 that matches the six mappers added, so
   * callers receive their own list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.page.binder.PageBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new AdBinderMapper());
    result.add(new app.main.binding.EventRecorder());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1, so unknown ids produce null
    // rather than an exception.
    String id = BrIdStrings.namesById.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.error_state maps to 8, which selects the LAYOUT_8 case. A resource id
    // that is not in the map gives 0, which skips the whole block.
    int localizedLayoutId = layoutIdsByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on a mapped layout is treated as an error rather than a miss, so the call
      // throws a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 47));
      }
      // Every case calls equals on the decoded expected string, so a tag of any type is compared
      // without a cast. A match constructs that layout's binding over the view. A mismatch throws
      // an IllegalArgumentException whose message ends with the actual tag.
      switch(localizedLayoutId) {
        case  LAYOUT_1: {
          if (StringDecoder.decrypt(new byte[]{}, 226).equals(tag)) {
            return new AdLoadTask(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 11) + tag);
        }
        case  LAYOUT_2: {
          if (ORIM.decrypt(new byte[]{}, 63).equals(tag)) {
            return new LocationCache(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 185) + tag);
        }
        case  LAYOUT_3: {
          if (ORIM.decrypt(new byte[]{}, 125).equals(tag)) {
            return new AdSlotBinder(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 91) + tag);
        }
        case  LAYOUT_4: {
          if (ORIM.decrypt(new byte[]{}, 34).equals(tag)) {
            return new AdCardBinder(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 168) + tag);
        }
        case  LAYOUT_5: {
          if (StringDecoder.decrypt(new byte[]{}, 242).equals(tag)) {
            return new AdTextBinder(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 123) + tag);
        }
        case  LAYOUT_6: {
          if (ORIM.decrypt(new byte[]{}, 85).equals(tag)) {
            return new AdFooterBinder(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 39) + tag);
        }
        case  LAYOUT_7: {
          if (ORIM.decrypt(new byte[]{}, 66).equals(tag)) {
            return new AdManager2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 4) + tag);
        }
        case  LAYOUT_8: {
          if (StringDecoder.decrypt(new byte[]{}, 212).equals(tag)) {
            return new ErrorState(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 150) + tag);
        }
        case  LAYOUT_9: {
          if (StringDecoder.decrypt(new byte[]{}, 238).equals(tag)) {
            return new AdSource(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 72) + tag);
        }
        case  LAYOUT_10: {
          if (ORIM.decrypt(new byte[]{}, 155).equals(tag)) {
            return new AdAdapter(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 132) + tag);
        }
        case  LAYOUT_11: {
          if (ORIM.decrypt(new byte[]{}, 214).equals(tag)) {
            return new AdFrameBinder(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 235) + tag);
        }
        case  LAYOUT_12: {
          if (ORIM.decrypt(new byte[]{}, 98).equals(tag)) {
            return new RequestManager(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 216) + tag);
        }
      }
    }
    // Reached only when the resource id is not in layoutIdsByResId, because every mapped local id
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for a null tag follows the same "not found" convention as an unknown name.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.idsByName.get(tag);
    // The null check avoids auto-unboxing a missing entry, which would throw a
    // NullPointerException. Unknown tags therefore give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index or null-pointer
    // exception escapes.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A null tag on a mapped layout throws, just as in
      // the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 174));
      }
    }
    return null;
  }
}
