/*
 * Acts as a data-binding mapper that owns no layouts of its own and defers to the base adapters
 * mapper. layoutTags and LayoutIds.layoutIdsByName are both empty, so both getDataBinder overloads
 * skip their tag check and return null, and getLayoutId returns 0 for every tag. BrIds holds a
 * single name, stored under binding id 0.
 */
package app.binding;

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

@SuppressWarnings("unused")
public class AppBinderMapper extends DataBinderMapper {

  // Maps layout resource ids to internal binding indices; this module has none.
  public static final SparseIntArray layoutTags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The framework also consults the mappers in this list, so layouts this class cannot build
    // fall through to DataBinderMapperImpl.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the table is empty, so this branch is
    // skipped and null is returned for every layout id.
    if(layoutTags.get(layoutId) > 0) {
      Object tagObj = view.getTag();
      if (tagObj == null) { throw new RuntimeException(ORIM.decrypt(new byte[]{}, 218)); }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
    // A null tag and an unknown tag both give 0, which means no layout, because the method returns
    // a primitive int.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id except 0, the only key put into BrIds.
    String localVal = BrIds.brNames.get(localId);
    return localVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Only the first view's tag is checked; a null or empty array skips the check and returns
    // null.
    if(view !=null && view.length != 0 && layoutTags.get(layoutId) > 0) {
      Object tagObj = view[0].getTag();
      if (tagObj == null) { throw new RuntimeException(ORIM.decrypt(new byte[]{}, 194)); }
    }
    return null;
  }

  public static class BrIds {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
        brNames.put(0, ORIM.decrypt(new byte[]{}, 57));
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
  }
}
