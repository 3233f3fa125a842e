/*
 * Lets data binding create an ItemBindingImpl for the gdr layout. Its structure and flow follow
 * the alt mapper: layoutIds turns a resource ID into local ID 1. The root tag is checked before
 * the binding is constructed. getLayoutId and convertBrIdToString read the nested LayoutIdMap and
 * BrIdNames tables. collectDependencies returns the other mappers the framework should also query.
 */
package app.binding.main;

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

import app.binding.main.item.ItemBindingImpl;
import com.zc.dc.StringDecoder;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Must stay above 0, since a missing key in layoutIds reads back as 0.
   */
  final static int LAYOUT_ITEM = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.gdr, LAYOUT_ITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds nine entries: six separate instances of app.ui.binding.AppDataBinderMapper
    // plus three other mappers.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.binding.activity.ViewBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.page.binder.PageBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts absent from layoutIds give 0 and return null, leaving them to other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ORIM.decrypt(new byte[0], 197));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEM: {
          // A non-null tag that differs from the expected string makes IllegalArgumentException,
          // with the tag appended to the message.
          if(!StringDecoder.decode(new byte[0], 159).equals(tag)) {
            throw new IllegalArgumentException(ORIM.decrypt(new byte[0], 195) + tag);
          }
          return new ItemBindingImpl(bindingComponent, view);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutNameToId.get(tag);
    // Tags not in LayoutIdMap, like a null tag, give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked; whatever the input, this overload returns null or
    // throws.
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) { 
        throw new RuntimeException(StringDecoder.decode(new byte[0], 177));
      }
    }
    return null;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(1);

    static {
      // Maps one tag name to R.layout.gdr; it is the only entry.
      layoutNameToId.put(ORIM.decrypt(new byte[0], 129), R.layout.gdr);
    }
  }
  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Only BR ID 0 has a name; lookups for other IDs return null.
      brIdNames.put(0, ORIM.decrypt(new byte[0], 158));
    }
  }
}
