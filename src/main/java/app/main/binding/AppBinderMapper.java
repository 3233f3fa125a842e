/*
 * Data-binding mapper that gathers dependency mappers and resolves binding resource ids and layout
 * tags through static lookup tables. The layout-name map and bindingIds start empty, so
 * getLayoutId returns 0 for every tag. Both getDataBinder overloads return null in every case.
 * They throw only when bindingIds holds a positive entry for the layout and the first view has no
 * tag.
 */
package app.main.binding;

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

import app.databinding.layouts.LayoutBinderMapper;
import com.zc.dc.StringDecoder;

public class AppBinderMapper extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for absent keys, so with no entries the positive check in
   * getDataBinder never passes.
   */
  private static final SparseIntArray bindingIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 matches the thirteen adds below, eleven of which are separate
    // AppDataBinderMapper instances.
    final List<DataBinderMapper> dependencies = new ArrayList<>(13);
    dependencies.add(new DataBinderMapperImpl());
    dependencies.add(new app.ui.binding.AppDataBinderMapper());
    dependencies.add(new app.ui.binding.AppDataBinderMapper());
    dependencies.add(new app.ui.binding.AppDataBinderMapper());
    dependencies.add(new app.ui.binding.AppDataBinderMapper());
    dependencies.add(new app.ui.binding.AppDataBinderMapper());
    dependencies.add(new app.ui.binding.AppDataBinderMapper());
    dependencies.add(new app.ui.binding.AppDataBinderMapper());
    dependencies.add(new app.ui.binding.AppDataBinderMapper());
    dependencies.add(new app.ui.binding.AppDataBinderMapper());
    dependencies.add(new LayoutBinderMapper());
    dependencies.add(new app.ui.binding.AppDataBinderMapper());
    dependencies.add(new app.ui.binding.AppDataBinderMapper());
    return dependencies;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = null;
    // SparseArray.get returns null for any id outside 0 to 3, so unknown ids map to null.
    localizedName = BrIds.namesById.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (bindingIds.get(layoutId) > 0) {

          if (view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{},212));

          }


    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same value returned for any tag absent from idsByName.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0){
          return null;
        }
        if (bindingIds.get(layoutId) > 0) {

              if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{},19));

              }

        }
        return null;
  }

  public static class LayoutIds {

    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);

    private LayoutIds() {
    }
  }

  public static class BrIds {

    /**
     * Holds four names keyed 0 through 3, filled once in the static block below when the class
     * loads.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(4);

    static {
      namesById.put(0, ORIM.decrypt(new byte[]{},119));
      namesById.put(1, ORIM.decrypt(new byte[]{},39));
      namesById.put(2, ORIM.decrypt(new byte[]{},43));
      namesById.put(3, ORIM.decrypt(new byte[]{},113));
    }

    private BrIds() {
    }
  }
}
