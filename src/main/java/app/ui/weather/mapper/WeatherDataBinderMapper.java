/*
 * Connects four layout resources to their binding classes and lists further mappers for every
 * other layout. getDataBinder turns a layout id into a local constant through layoutIdMap. It then
 * checks the root view's tag against the tag expected for that layout and builds the matching
 * binding. getLayoutId works the other way, from tag string to layout id, through LayoutIdLookup.
 * Layouts not listed here give null or 0, which leaves them to the mappers from
 * collectDependencies.
 */
package app.ui.weather.mapper;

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

import app.chat.binding.ChatBinderMapper;
import com.zc.dc.StringDecryptor;
import app.weather.databinding.layouts.LayoutBinderMapper;
import app.binding.mapper.LibraryBinderMapper;
import app.binding.AppBinderMapper;
import app.ui.databinding2.PagerContentBinding;
import app.ui.databinding2.RecyclerContentBinding;
import app.ui.databinding2.ScrollTextBinding;
import app.ui.databinding2.ThreeTextItemBinding;

public class WeatherDataBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here, and
   * the local constants therefore start at 1.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below, and a new list with fresh instances
    // is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new AppBinderMapper());
    result.add(new LibraryBinderMapper());
    result.add(new ChatBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not registered, and BrIdLookup registers only id 0.
    return BrIdLookup.namesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // A layout id absent from layoutIdMap gives 0, skips the switch and falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag can't be matched to a layout, so this case throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt(new byte[]{}, 58));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMTHREETEXT: {
          // The string to match is the receiver of equals, so the comparison stands even for a tag
          // that is not a String; any other tag throws IllegalArgumentException naming it.
          if (StringDecryptor.decrypt(new byte[]{}, 4).equals(tag)) {
            return new ThreeTextItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, 238) + tag);
        }
        case  LAYOUT_PAGESCROLLTEXT: {
          if (StringDecryptor.decrypt(new byte[]{}, 141).equals(tag)) {
            return new ScrollTextBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, 129) + tag);
        }
        case  LAYOUT_PAGERECYCLERPAGER: {
          if (ORIM.decrypt(new byte[]{}, 26).equals(tag)) {
            return new PagerContentBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, 67) + tag);
        }
        case  LAYOUT_VIEWRECYCLERPAGER: {
          if (ORIM.decrypt(new byte[]{}, 115).equals(tag)) {
            return new RecyclerContentBinding(component, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 168) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag, without querying the map.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
    // The null check prevents unboxing a missing entry; for example a tag not in idsByName yields
    // null and then 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only the first view's tag is checked, and even a tagged view of a known layout ends in null,
    // because none of these layouts is built from several root views.
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException(ORIM.decrypt(new byte[]{}, 221));
    }
    return null;
  }

  /**
   * These constants are the values stored in layoutIdMap and the labels of the switch in
   * getDataBinder.
   */
  private static final int LAYOUT_ITEMTHREETEXT = 1;

  private static final int LAYOUT_PAGESCROLLTEXT = 2;

  private static final int LAYOUT_PAGERECYCLERPAGER = 3;

  private static final int LAYOUT_VIEWRECYCLERPAGER = 4;

  static {
    // Each of the four layout resources is paired with its local constant when the class loads.
    layoutIdMap.put(R.layout.rh1, LAYOUT_ITEMTHREETEXT);
    layoutIdMap.put(R.layout.fja, LAYOUT_PAGESCROLLTEXT);
    layoutIdMap.put(R.layout.a6a, LAYOUT_PAGERECYCLERPAGER);
    layoutIdMap.put(R.layout.ve1, LAYOUT_VIEWRECYCLERPAGER);
  }

  public static class LayoutIdLookup {
    /**
     * Keys are layout tag strings and values are layout resource ids, with one entry for each of
     * the four layouts.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(4);

    static {
      idsByName.put(ORIM.decrypt(new byte[]{}, 68), R.layout.rh1);
      idsByName.put(StringDecryptor.decrypt(new byte[]{}, 252), R.layout.fja);
      idsByName.put(ORIM.decrypt(new byte[]{}, 50), R.layout.a6a);
      idsByName.put(ORIM.decrypt(new byte[]{}, 92), R.layout.ve1);
    }
  }

  public static class BrIdLookup {
    /**
     * Holds a single entry, under id 0, the only id convertBrIdToString can resolve.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      namesById.put(0, ORIM.decrypt(new byte[]{}, 48));
    }
  }
}
