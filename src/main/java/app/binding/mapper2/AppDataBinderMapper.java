/*
 * Maps layout ids, layout tag names and variable ids for one data-binding module through three
 * static tables, and lists the mappers it depends on. getDataBinder reads layoutIds, getLayoutId
 * reads LayoutIds.layoutNameToId and convertBrIdToString reads BrIds.brIdNames. The first two
 * tables start empty, so unless entries are put into them, the binder lookups return null and
 * getLayoutId returns 0.
 */
package app.binding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zc.dc.StringDecoder;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Keyed by layout resource id. A missing key reads as 0, which getDataBinder treats as a layout
   * this mapper does not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.binding.generated.AppBinderMapper());
    result.add(new app.binding.mapper.LibraryBinderMapper());
    result.add(new app.chat.binding.ChatBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.binding.main.LayoutBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With no entry for layoutId, get returns 0, the guard fails and null is returned. A mapped id
    // whose view has no tag throws instead.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 63));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ORIM.decrypt(new byte[]{}, 63));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 to 3 are absent from brIdNames, so SparseArray.get returns null for them.
    String tmpVal = BrIds.brIdNames.get(localId);
    return tmpVal;
  }

  public static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 103));
      brIdNames.put(1, ORIM.decrypt(new byte[]{}, 0));
      brIdNames.put(2, ORIM.decrypt(new byte[]{}, 248));
      brIdNames.put(3, ORIM.decrypt(new byte[]{}, 3));
    }
  }
}
