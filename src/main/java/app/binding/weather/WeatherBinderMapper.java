/*
 * Maps this module's two binding layouts to their generated binding classes and lists the other
 * mappers the framework should also ask. A layout resource id is looked up in layoutTags to get an
 * index; getDataBinder then compares the root view's tag with an expected decoded string and
 * builds CardLayoutBindingImpl or ListLayoutBindingImpl. LayoutIds maps tag names back to the two
 * layout ids, and BrIds names binding id 0. All static tables are filled once, when their class
 * loads, and are only read afterwards.
 */
package app.binding.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.AppBinderMapper;
import app.weather.databinding.layouts.LayoutBinderMapper;
import app.binding.mapper.LibraryBinderMapper;
import app.binding.weather.layout.CardLayoutBindingImpl;
import app.binding.weather.layout.ListLayoutBindingImpl;
import app.chat.binding.ChatBinderMapper;
import app.binding.mapper2.AppDataBinderMapper;
import com.zc.dc.StringDecoder;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class WeatherBinderMapper extends DataBinderMapper {

  // Maps layout resource ids to internal binding indices.
  public static final SparseIntArray layoutTags = new SparseIntArray(2);
  static {
      // Indices start at 1 because get returns 0 for a missing key, and the lookups below read 0
      // as a layout not handled here.
      layoutTags.put(R.layout.unf, 1);
      layoutTags.put(R.layout.is9, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the eight entries added. The fully qualified name is needed because the
    // imported app.binding.mapper2.AppDataBinderMapper shares the simple name.
    // app.ui.binding.AppDataBinderMapper is added at both the second and the seventh position.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new AppBinderMapper());
    result.add(new LibraryBinderMapper());
    result.add(new ChatBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int tag;
    // For example, R.layout.unf gives index 1 and R.layout.is9 gives 2. Any other id gives 0 and
    // falls through to return null, so another mapper can answer.
    if(layoutTags.get(layoutId) > 0) {
      tag = layoutTags.get(layoutId);
      Object tagObj = view.getTag();
      // A root view with no tag cannot be matched to a layout variant, so a known layout fails
      // with an exception instead of returning null.
      if (tagObj == null) { throw new RuntimeException(ORIM.decrypt(new byte[]{}, 179)); }
      switch(tag) {
        case  1: {
          // The tag must equal the expected string exactly; on a mismatch, the actual tag is
          // appended to the exception message.
          if (StringDecoder.decode(new byte[]{}, 155).equals(tagObj)) {
            return new CardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 125) + tagObj);
        }
        case  2: {
          if (StringDecoder.decode(new byte[]{}, 163).equals(tagObj)) {
            return new ListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 210) + tagObj);
        }
      }
    }
    // Reached only for layouts missing from layoutTags; the switch needs no default because that
    // table holds only indices 1 and 2.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localVal = BrIds.brNames.get(localId);
    return localVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // This multi-view overload never builds a binding. For a known layout it only rejects a null
    // tag on the first view, then returns null.
    if(view !=null && view.length != 0 && layoutTags.get(layoutId) > 0) {
      Object tagObj = view[0].getTag();
      if (tagObj == null) { throw new RuntimeException(ORIM.decrypt(new byte[]{}, 188)); }
    }
    return null;
  }

  public static class BrIds {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
        brNames.put(0, ORIM.decrypt(new byte[]{}, 19));
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);

    static {
        // Each entry reverses a layoutTags entry, so getLayoutId returns R.layout.unf or
        // R.layout.is9 for these two names and 0 for any other.
        layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 87), R.layout.unf);
        layoutIdsByName.put(ORIM.decrypt(new byte[]{}, 66), R.layout.is9);
    }
  }
}
