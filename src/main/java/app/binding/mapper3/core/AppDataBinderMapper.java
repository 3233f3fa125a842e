/*
 * A data binding mapper that resolves layout tags through a static map, names binding ids through
 * a fixed four-entry table and lists the other mappers it depends on. Both getDataBinder overloads
 * look the layout id up in layoutCodes, require a tag on the root view when a positive code is
 * found, and otherwise return null. collectDependencies builds a new list of mapper instances on
 * every call.
 */
package app.binding.mapper3.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zc.dc.StringDecoder;
import app.databinding.layouts.LayoutBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so layout ids not in layoutCodes skip the
    // tag check.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 130));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag not found in the map.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIds.layoutIdMap.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null or empty check comes before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(ORIM.decrypt(new byte[]{}, 162));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 to 3 return null from SparseArray.get.
    return BrIdStrings.brIdNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result =
        new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.page.binder.PageBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.ad.binding.AdBinderMapper());
    result.add(new app.binding.mapper4.AppBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new LayoutBinderMapper());

    result.add(new app.ui.binding.AppDataBinderMapper());
    return result;
  }

  //存储 布局Id
  private static final  SparseIntArray layoutCodes = new SparseIntArray(0);
  public static class LayoutIds {
    private LayoutIds() {
    }
    /**
     * The map starts empty, so getLayoutId returns 0 for every tag until entries are added.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
  }

  public static class BrIdStrings {
    private BrIdStrings() {
    }

    /**
     * Filled once, by the static block below, when the class initializes. The keys are 0 to 3.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<>(4);

    static {
      brIdNames.put(0, ORIM.decrypt(new byte[]{}, 35));
      brIdNames.put(1, ORIM.decrypt(new byte[]{}, 106));
      brIdNames.put(2, StringDecoder.decode(new byte[]{}, 138));
      brIdNames.put(3, StringDecoder.decode(new byte[]{}, 176));
    }
  }
}
