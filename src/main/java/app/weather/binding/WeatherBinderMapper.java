/*
 * Resolves data-binding requests for one layout and chains five further mappers as dependencies.
 * getDataBinder turns a layout resource id into a local index through layoutIds. It checks the
 * view's tag and builds WeatherBindingImpl only when the tag equals the expected string.
 * getLayoutId and convertBrIdToString answer reverse lookups from the nested static maps.
 */
package app.weather.binding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import java.util.HashMap;

import com.zc.dc.StringDecoder;
import app.binding.mapper.LibraryBinderMapper;

public class WeatherBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for ids that were never put, so 0 means "not this mapper's
     * layout".
     */
    public static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(1);

    static {
        layoutIds.put(R.layout.z7z, 1);
    }

    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new app.weather.databinding.layouts.LayoutBinderMapper());
        result.add(new LibraryBinderMapper());
        result.add(new app.chat.binding.ChatBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // For example, an unknown layoutId reads 0 here, skips the branch and reaches return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag means the view did not come from a data-binding layout, which is reported
            // as an error rather than as null.
            if(tag == null) {
                throw new RuntimeException(ORIM.decrypt(new byte[]{}, 45));
            }
            switch(localizedLayoutId) {
                case  1: {
                    if(ORIM.decrypt(new byte[]{}, 239).equals(tag)) {
                        return new app.weather.binding.layout.WeatherBindingImpl(component, view);
                    }
                    // Any non-matching tag is appended to the message so the offending value is
                    // visible.
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 116) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup. For a known layout, only the first
        // view's tag is checked, and every path then ends in null.
        if(views == null || views.length == 0) {
            return null;
        }
        final int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(ORIM.decrypt(new byte[]{}, 233));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0, the same as a tag missing from the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for any id other than the single registered id 0.
        String tmpVal = BrIdStrings.names.get(localId);
        return tmpVal;
    }

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(1);

        static {
            layouts.put(ORIM.decrypt(new byte[]{}, 51), R.layout.z7z);
        }
    }

    public static class BrIdStrings {

        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, ORIM.decrypt(new byte[]{}, 128));
        }
    }
}
