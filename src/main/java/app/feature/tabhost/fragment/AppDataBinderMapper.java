/*
 * Connects this module's two data binding layouts to their generated binding classes, and lists
 * the other mappers the data binding runtime also consults. LAYOUT_IDS turns a layout resource id
 * into a local code, 1 or 2. getDataBinder(View) then compares the root view's tag with the string
 * expected for that code and builds FragmentContentBindingImpl or ImageTextBindingImpl.
 * LayoutIdLookup maps a tag back to a layout id, and StringIdLookup maps binding variable ids to
 * names.
 */
package app.feature.tabhost.fragment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.pineapple.weather.R;
import com.zc.dc.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zc.dc.StringDecoder;
import app.feature.tabhost.fragment.databinding.FragmentContentBindingImpl;
import app.feature.tabhost.fragment.databinding.ImageTextBindingImpl;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_CONTENT = 1;

  private static final int LAYOUT_IMAGETEXT = 2;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. Any result of 0
   * or less therefore means the layout is not handled here.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.q0g, LAYOUT_CONTENT);
    LAYOUT_IDS.put(R.layout.yv2, LAYOUT_IMAGETEXT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.binding.mapper.LibraryBinderMapper());
    result.add(new app.binding.generated.AppBinderMapper());
    result.add(new app.chat.binding.ChatBinderMapper());
    result.add(new app.weather.databinding.mapper.MainBinderMapper());
    result.add(new app.page.binder.PageBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.ad.binding.AdBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.binding.weather3.WeatherBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so 0 always means no matching layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUTS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = StringIdLookup.IDS.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array, or a layout absent from LAYOUT_IDS, gives null. For a known layout,
    // an untagged first view throws, and a tagged one still gives null.
    if(views != null && views.length != 0) {
      if(LAYOUT_IDS.get(layoutId) <= 0) {
        return null;
      } else if(views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 241));
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The view is read only after the layout is known to belong here, so unknown layouts return
    // null without touching it. For example, R.layout.yv2 gives code 2.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    } else {
      Object tag = view.getTag();
      if(tag == null) {
        // An untagged root cannot be matched to a layout variant, so binding fails instead of
        // guessing.
        throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 175));
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_CONTENT: {
            if (StringDecoder.decrypt(new byte[]{}, 186).equals(tag)) {
                        return new FragmentContentBindingImpl(component, view);
                    }
            // Any tag other than the expected string throws IllegalArgumentException, with the
            // offending tag appended to the message.
            throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 164) + tag);
          }
          case  LAYOUT_IMAGETEXT: {
            if (StringDecoder.decrypt(new byte[]{}, 233).equals(tag)) {
                        return new ImageTextBindingImpl(component, view);
                    }
            throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 24) + tag);
          }
        }
      }
    }
    // Reached only for a positive code other than 1 or 2, which the values put into LAYOUT_IDS
    // never produce.
    return null;
  }

  public static class LayoutIdLookup {
    /**
     * Filled once when the class is first loaded, with one entry for each of the two layouts.
     * Static initialization finishes before any read, so getLayoutId always sees both entries.
     */
    public static final HashMap<String, Integer> LAYOUTS = new HashMap<String, Integer>(2);

    static {
      LAYOUTS.put(StringDecoder.decrypt(new byte[]{}, 137), com.pineapple.weather.R.layout.q0g);
      LAYOUTS.put(StringCipher.decode(new byte[]{}, 39), com.pineapple.weather.R.layout.yv2);
    }

    private LayoutIdLookup() {
    }
  }

  public static class StringIdLookup {
    /**
     * Keys 0 to 3 are filled once in the static initializer, before convertBrIdToString can read
     * them.
     */
    public static final SparseArray<String> IDS = new SparseArray<String>(4);

    static {
      IDS.put(0, StringCipher.decode(new byte[]{}, 231));
      IDS.put(1, StringDecoder.decrypt(new byte[]{}, 251));
      IDS.put(2, StringDecoder.decrypt(new byte[]{}, 55));
      IDS.put(3, StringDecoder.decrypt(new byte[]{}, 241));
    }

    private StringIdLookup() {
    }
  }
}
