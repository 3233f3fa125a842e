/*
 * Lets data binding build a WeatherSummaryBinding for the gql layout. It also names the other
 * mappers the framework should consult. Layout resource IDs pass through layoutIds to a local ID,
 * then a switch creates the binding once the root view's tag passes a check. getLayoutId and
 * convertBrIdToString read the two nested static tables.
 */
package app.binding.alt;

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

import app.binding.alt.item.WeatherSummaryBinding;
import com.zc.dc.StringDecoder;

public class AltLayoutBinderMapper extends DataBinderMapper {
  /**
   * Local IDs start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not this mapper's layout".
   */
  final static int LAYOUT_WEATHERSUMMARY = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.gql, LAYOUT_WEATHERSUMMARY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Nine mappers are added, matching the initial capacity; the framework also asks each of these
    // for bindings this class does not handle.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.chart.gauge.AppDataBinderMapper());
    result.add(new app.databinding.AppDataBinderMapper());
    result.add(new app.databinding.mapper.WeatherDataBinderMapper());
    result.add(new app.databinding4.EventRecorder());
    result.add(new app.binding.activity.ViewBinderMapper());
    result.add(new app.main.binding.AppBinderMapper());
    result.add(new app.page.binder.PageBinderMapper());
    result.add(new app.main.binding.mapper.generated.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return AltBrIdNames.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A layout this mapper does not know maps to 0 and falls through to return null, so another
    // mapper in the dependency list can handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a data-binding layout must carry a tag; a null tag stops inflation with an
      // exception.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[0], 139));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEATHERSUMMARY: {
          // The tag must equal the one expected string; any other value throws, with the tag
          // appended to the message.
          if(!ORIM.decrypt(new byte[0], 49).equals(tag)) {
            throw new IllegalArgumentException(ORIM.decrypt(new byte[0], 87) + tag);
          }
          return new WeatherSummaryBinding(bindingComponent, view);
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
    Integer tmpVal = AltLayoutIdMap.layoutNameToId.get(tag);
    // An unknown tag yields 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a null tag on the first view throws here; every path through this overload returns
    // null.
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) { 
        throw new RuntimeException(ORIM.decrypt(new byte[0], 212));
      }
    }
    return null;
  }

  public static class AltLayoutIdMap {
    /**
     * The table holds one tag name, mapped to R.layout.gql; getLayoutId reads it.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(1);

    static {
      layoutNameToId.put(ORIM.decrypt(new byte[0], 153), R.layout.gql);
    }
  }
  public static class AltBrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // BR ID 0 is given a single name; convertBrIdToString returns null for any other ID.
      brIdNames.put(0, StringDecoder.decode(new byte[0], 158));
    }
  }
}
