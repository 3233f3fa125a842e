/*
 * Maps this module's two layout resources to their generated binding classes, and maps tag strings
 * and binding ids back to layout ids and names through two static lookup tables. Layout ids are
 * first translated to small internal numbers, then getDataBinder checks the view's tag before
 * building a binding. Tables are filled in static initializers, so they are complete before any
 * call. collectDependencies names two further mappers to consult alongside this one.
 */
package app.databinding5;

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

import app.core.databinding5.binding.FirstLayoutBinding;
import app.core.databinding5.binding.SecondLayoutBinding;
import com.zc.dc.StringDecoder;

/**
 * 将布局映射到对应的数据绑定类。
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "not a layout of this mapper".
   */
  private static final int LAYOUT_FIRSTLAYOUT = 1;

  private static final int LAYOUT_SECONDLAYOUT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_layout, LAYOUT_FIRSTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.second_layout, LAYOUT_SECONDLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id not in the table yields 0, fails the check below and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a binding, so this is an error rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException(ORIM.decrypt(new byte[]{}, 157));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FIRSTLAYOUT: {
          // The tag must equal the expected string exactly; any other tag throws
          // IllegalArgumentException with the tag appended to the message.
          if ((ORIM.decrypt(new byte[]{}, 201).equals(tag))) {
            return new FirstLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 141) + tag);
        }
        case  LAYOUT_SECONDLAYOUT: {
          if ((StringDecoder.decrypt(new byte[]{}, 28).equals(tag))) {
            return new SecondLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 10) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty or null array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; whether or not the layout is known, this method
      // returns null when it does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 67));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag with no entry gives null, which is turned into 0 here instead of being unboxed.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no name, so callers can receive null.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the two mappers added below, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.chat.binding.ChatBinderMapper());
    return result;
  }

  public static class BrIdNames {
    /**
     * Holds a single name, under binding id 0.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      brIdNames.put(0, ORIM.decrypt(new byte[]{}, 232));
    }

    private BrIdNames() {}
  }

  public static class LayoutIds {
    /**
     * Keys are tag strings and values are layout resource ids; getLayoutId reads it.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);
    static {
      layoutIds.put(ORIM.decrypt(new byte[]{}, 168), R.layout.first_layout);
      layoutIds.put(ORIM.decrypt(new byte[]{}, 124), R.layout.second_layout);
    }

    private LayoutIds() {}
  }
}
