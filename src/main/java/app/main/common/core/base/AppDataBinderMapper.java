/*
 * Maps data binding layout tags and binding ids, and lists four mappers for the data binding
 * library to search as well: the base adapters mapper, PageBinderMapper, the same-named mapper in
 * app.ui.binding and AdBinderMapper. Its own tables hold no layouts and no required tags, so
 * getLayoutId gives 0 for every tag and both getDataBinder overloads return null.
 */
package app.main.common.core.base;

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

import app.page.binder.PageBinderMapper;
import app.ad.binding.AdBinderMapper;
import com.zc.dc.StringCipher;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Has no entries, so get() yields 0 for every layout id and neither getDataBinder overload
   * throws.
   */
  private static final SparseIntArray requiredTags; 

  static  {
    requiredTags = new SparseIntArray(0);
  }

  /**
   * The app.ui.binding mapper is named in full because it shares this class's simple name; a new
   * list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList dependencies = new ArrayList(4);
    dependencies.add(new DataBinderMapperImpl());
    dependencies.add(new PageBinderMapper());
    dependencies.add(new app.ui.binding.AppDataBinderMapper());
    dependencies.add(new AdBinderMapper());
    return dependencies;
  }

  /**
   * Only id 0 is present in BrIds.names, so any other id returns null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIds.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (requiredTags.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringCipher.decrypt(new byte[]{}, 117));
    } else {
      return null;
    }
  }

  /**
   * With LayoutIds.ids empty, both a null tag and any string tag return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    int layoutId = 0;
    if (tag != null) {
      Integer value = LayoutIds.ids.get(tag);
      if (value != null) {
        layoutId = value;
      }
    }
    return layoutId;
  }

  /**
   * views[0] is read only after views is known to be non-null and non-empty.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0 && requiredTags.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(ORIM.decrypt(new byte[]{}, 240));
    } else {
      return null;
    }
  }

  public static class BrIds {
    public static final SparseArray<String> names = new SparseArray(1);

    static  {
      names.put(0, StringCipher.decrypt(new byte[]{}, 157));
    }

    private BrIds() {
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap(0);

    private LayoutIds() {
    }
  }
}
