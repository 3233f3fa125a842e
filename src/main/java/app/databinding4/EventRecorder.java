/*
 * Maps layout resource ids to their generated ViewDataBinding classes for the data binding
 * framework, and answers the framework's reverse lookups. Each of the sixteen layouts gets a small
 * code in a static SparseIntArray. getDataBinder turns a layout id into that code, checks the root
 * view's tag against the string expected for that code, and builds the matching LayoutBinding
 * class. getLayoutId and convertBrIdToString read two nested static tables that are filled once,
 * at class load. collectDependencies supplies further mappers for the framework to consult for
 * layouts that this one does not cover.
 */
package app.databinding4;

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

import app.databinding.layouts.LayoutBinderMapper;
import app.databinding4.bindings.LayoutBinding15;
import app.databinding4.bindings.LayoutBinding4;
import app.databinding4.bindings.LayoutBinding7;
import app.databinding4.bindings.LayoutBinding6;
import app.databinding4.bindings.LayoutBinding16;
import app.databinding4.bindings.LayoutBinding5;
import app.databinding4.bindings.LayoutBinding13;
import app.databinding4.bindings.LayoutBinding14;
import app.databinding4.bindings.LayoutBinding1;
import app.databinding4.bindings.LayoutBinding12;
import app.databinding4.bindings.LayoutBinding2;
import app.databinding4.bindings.LayoutBinding11;
import app.databinding4.bindings.LayoutBinding3;
import app.databinding4.bindings.LayoutBinding9;
import app.databinding4.bindings.LayoutBinding10;
import app.databinding4.bindings.LayoutBinding8;
import com.zc.dc.StringDecoder;

/**
 * All state is static and built in static initializers, so every instance of this mapper behaves
 * the same and holds nothing of its own.
 */
public class EventRecorder extends DataBinderMapper {
  /**
   * These constants are the switch labels in getDataBinder. Each value must equal the code put
   * into layoutCodes for its layout, or that layout's case can never be reached.
   */
  private static final int LAYOUT_CODE_1 = 1;

  private static final int LAYOUT_CODE_16 = 16;

  private static final int LAYOUT_CODE_13 = 13;

  private static final int LAYOUT_CODE_2 = 2;

  private static final int LAYOUT_CODE_6 = 6;

  private static final int LAYOUT_CODE_5 = 5;

  private static final int LAYOUT_CODE_11 = 11;

  private static final int LAYOUT_CODE_15 = 15;

  private static final int LAYOUT_CODE_12 = 12;

  private static final int LAYOUT_CODE_14 = 14;

  private static final int LAYOUT_CODE_7 = 7;

  private static final int LAYOUT_CODE_9 = 9;

  private static final int LAYOUT_CODE_10 = 10;

  private static final int LAYOUT_CODE_8 = 8;

  private static final int LAYOUT_CODE_4 = 4;

  private static final int LAYOUT_CODE_3 = 3;

  /**
   * Maps a layout resource id to a code from 1 to 16. SparseIntArray.get yields 0 for an id that
   * was never put here, and getDataBinder treats 0 as an unknown layout.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(16);

  static {
    // The codes run without gaps from 1 to 16, and none is 0, because 0 is the value a missing key
    // reads as.
    layoutCodes.put(R.layout.imj, 1);
    layoutCodes.put(R.layout.duu, 2);
    layoutCodes.put(R.layout.bft, 3);
    layoutCodes.put(R.layout.yg9, 4);
    layoutCodes.put(R.layout.sf, 5);
    layoutCodes.put(R.layout.q0q, 6);
    layoutCodes.put(R.layout.rl3, 7);
    layoutCodes.put(R.layout.dfu, 8);
    layoutCodes.put(R.layout.zz1, 9);
    layoutCodes.put(R.layout.yds, 10);
    layoutCodes.put(R.layout.wt9, 11);
    layoutCodes.put(R.layout.zu7, 12);
    layoutCodes.put(R.layout.co2, 13);
    layoutCodes.put(R.layout.szt, 14);
    layoutCodes.put(R.layout.lgp, 15);
    layoutCodes.put(R.layout.gwk, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine adds below. The framework asks these mappers for layouts
    // and ids that fall outside this class's own tables.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.page.binder.PageBinderMapper());
    result.add(new app.databinding2.AppDataBinderMapper());
    result.add(new app.databinding.generated2.BindingMapper());
    result.add(new app.ad.binding.AdBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new app.main.ui.home.AppBinderMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id outside 0 to 5, so an unknown id gives null rather
    // than an exception.
    String result = BrIdLookup.brIdNames.get(id);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId reads as 0, skips the whole block and falls through to return null. For
    // example, R.layout.co2 reads as 13 and reaches the LAYOUT_CODE_13 case.
    int code = layoutCodes.get(layoutId);
    if(code > 0) {
      Object tag = view.getTag();
      // A root view with no tag cannot be matched against the expected string. Instead of
      // returning null, this path fails with a RuntimeException whose message comes from
      // StringDecoder.decode.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 245));
      }
      switch(code) {
        // Every case follows the same pattern. It compares the expected string with the tag using
        // String.equals, so a tag that is not a String never matches. On a match it builds that
        // layout's binding; otherwise it throws IllegalArgumentException with the tag appended to
        // the message.
        case  LAYOUT_CODE_1: {
          if(StringDecoder.decode(new byte[]{}, 71).equals(tag)) {
            return new LayoutBinding1(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 150) + tag);
        }
        case  LAYOUT_CODE_2: {
          if(StringDecoder.decode(new byte[]{}, 4).equals(tag)) {
            return new LayoutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 130) + tag);
        }
        case  LAYOUT_CODE_3: {
          if(StringDecoder.decode(new byte[]{}, 237).equals(tag)) {
            return new LayoutBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 200) + tag);
        }
        case  LAYOUT_CODE_4: {
          if(ORIM.decrypt(new byte[]{}, 161).equals(tag)) {
            return new LayoutBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 65) + tag);
        }
        case  LAYOUT_CODE_5: {
          if(StringDecoder.decode(new byte[]{}, 123).equals(tag)) {
            return new LayoutBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 191) + tag);
        }
        case  LAYOUT_CODE_6: {
          if(ORIM.decrypt(new byte[]{}, 73).equals(tag)) {
            return new LayoutBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 169) + tag);
        }
        case  LAYOUT_CODE_7: {
          if(StringDecoder.decode(new byte[]{}, 69).equals(tag)) {
            return new LayoutBinding7(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 75) + tag);
        }
        case  LAYOUT_CODE_8: {
          if(ORIM.decrypt(new byte[]{}, 232).equals(tag)) {
            return new LayoutBinding8(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 150) + tag);
        }
        case  LAYOUT_CODE_9: {
          if(ORIM.decrypt(new byte[]{}, 238).equals(tag)) {
            return new LayoutBinding9(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 57) + tag);
        }
        case  LAYOUT_CODE_10: {
          if(ORIM.decrypt(new byte[]{}, 228).equals(tag)) {
            return new LayoutBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 178) + tag);
        }
        case  LAYOUT_CODE_11: {
          if(ORIM.decrypt(new byte[]{}, 158).equals(tag)) {
            return new LayoutBinding11(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 151) + tag);
        }
        case  LAYOUT_CODE_12: {
          if(StringDecoder.decode(new byte[]{}, 16).equals(tag)) {
            return new LayoutBinding12(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 116) + tag);
        }
        case  LAYOUT_CODE_13: {
          if(StringDecoder.decode(new byte[]{}, 141).equals(tag)) {
            return new LayoutBinding13(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 185) + tag);
        }
        case  LAYOUT_CODE_14: {
          if(StringDecoder.decode(new byte[]{}, 30).equals(tag)) {
            return new LayoutBinding14(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 25) + tag);
        }
        case  LAYOUT_CODE_15: {
          if(ORIM.decrypt(new byte[]{}, 154).equals(tag)) {
            return new LayoutBinding15(bindingComponent, view);
          }
          throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 105) + tag);
        }
        case  LAYOUT_CODE_16: {
          if(ORIM.decrypt(new byte[]{}, 209).equals(tag)) {
            return new LayoutBinding16(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 159) + tag);
        }
      }
    }
    // Reached only when layoutId is missing from layoutCodes, because every case above either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    // Unboxes the stored resource id. A name that is not in the table also gives 0, the same
    // answer as a null tag, so callers cannot tell the two cases apart.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same code lookup as the single-view overload. For a known layout, only the first
    // view's tag is checked, and a missing tag throws a RuntimeException.
    int code = layoutCodes.get(layoutId);
    if(code > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 157));
      }
    }
    // When the first view has a tag, or the layout is unknown, this overload builds no binding and
    // returns null.
    return null;
  }

  /**
   * Maps a layout name string to its layout resource id. The map is filled once, when this nested
   * class is first used, and getLayoutId is the method that reads it.
   */
  public static class LayoutIdLookup {
    /**
     * The keys are the strings returned by the two helpers at class load. If two calls returned
     * the same string, the later put would overwrite the earlier layout id.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(16);

    static {
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 229), R.layout.imj);
      layoutIdsByName.put(ORIM.decrypt(new byte[]{}, 209), R.layout.duu);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 168), R.layout.bft);
      layoutIdsByName.put(ORIM.decrypt(new byte[]{}, 198), R.layout.yg9);
      layoutIdsByName.put(ORIM.decrypt(new byte[]{}, 64), R.layout.sf);
      layoutIdsByName.put(ORIM.decrypt(new byte[]{}, 158), R.layout.q0q);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 4), R.layout.rl3);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 169), R.layout.dfu);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 190), R.layout.zz1);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 120), R.layout.yds);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 104), R.layout.wt9);
      layoutIdsByName.put(ORIM.decrypt(new byte[]{}, 218), R.layout.zu7);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 137), R.layout.co2);
      layoutIdsByName.put(ORIM.decrypt(new byte[]{}, 8), R.layout.szt);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 77), R.layout.lgp);
      layoutIdsByName.put(ORIM.decrypt(new byte[]{}, 82), R.layout.gwk);
    }

    /**
     * The private constructor means the class only serves as a holder for its static map and
     * cannot be instantiated.
     */
    private LayoutIdLookup() {
    }
  }

  /**
   * Maps a binding variable id to its name for ids 0 through 5. convertBrIdToString reads it.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      // Keys start at 0 and run without gaps to 5, which matches the initial capacity of 6.
      brIdNames.put(0, ORIM.decrypt(new byte[]{}, 250));
      brIdNames.put(1, ORIM.decrypt(new byte[]{}, 147));
      brIdNames.put(2, StringDecoder.decode(new byte[]{}, 145));
      brIdNames.put(3, StringDecoder.decode(new byte[]{}, 171));
      brIdNames.put(4, StringDecoder.decode(new byte[]{}, 82));
      brIdNames.put(5, StringDecoder.decode(new byte[]{}, 179));
    }

    /**
     * The private constructor keeps this a static holder that is never instantiated.
     */
    private BrIdLookup() {
    }
  }
}
