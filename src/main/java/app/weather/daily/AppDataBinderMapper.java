/*
 * Maps two layout resources to their binding classes and lists the mappers the runtime also
 * consults. getDataBinder turns a layout resource into a local case number through layoutIds,
 * checks the root view's tag against a decoded expected tag, and builds the matching binding;
 * getLayoutId and convertBrIdToString answer reverse lookups from the two nested tables.
 */
package app.weather.daily;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.chat.binding.ChatBinderMapper;
import com.zc.dc.StringDecoder;
import app.binding.AppBinderMapper;
import app.weather.bindings.detail.ConstraintDetailBinding;
import app.weather.bindings.detail.ListDetailBinding;
import app.weather.databinding.layouts.LayoutBinderMapper;
import app.binding.mapper.LibraryBinderMapper;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for unknown layouts, which
     * getDataBinder treats as not handled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.jbu, 1);
        layoutIds.put(R.layout.vsk, 2);
    }

    public List<DataBinderMapper> collectDependencies() {
        // Capacity matches the eight entries added below; these mappers cover layouts this class
        // does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<>(8);
        result.add(new DataBinderMapperImpl());
        result.add(new app.ui.weather.mapper.WeatherDataBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new AppBinderMapper());
        result.add(new LibraryBinderMapper());
        result.add(new ChatBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        return result;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int resolvedId = layoutIds.get(layoutId);
        if (resolvedId <= 0) {
            return null;
        }

        Object tag = view.getTag();
        // A mapped layout whose root view has no tag cannot be checked, so it fails with an
        // exception instead of returning null.
        if (tag == null) {
            throw new RuntimeException(ORIM.decrypt(new byte[]{}, 28));
        }

        switch (resolvedId) {
            case 1:
                // The tag must equal the decoded expected value for this layout; any other tag
                // throws, with the actual tag appended to the message.
                if (StringDecoder.decode(new byte[]{}, 39).equals(tag)) {
                    return new ConstraintDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 80) + tag);
            case 2:
                if (StringDecoder.decode(new byte[]{}, 14).equals(tag)) {
                    return new ListDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 54) + tag);
            default:
                return null;
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays, unknown layouts and a tagged first view all give null; only an
        // untagged first view of a known layout reaches the throw.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 108));
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = AppDataBinderMapper.LayoutIdMap.layoutIdByName.get(tag);
        // Unknown names give 0, the same value returned for a null tag.
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    public String convertBrIdToString(int id) {
        // SparseArray.get yields null for any id other than 0, the single entry in BrIdMap.
        return AppDataBinderMapper.BrIdMap.brNames.get(id);
    }

    public static class BrIdMap {
        public static final SparseArray<String> brNames = new SparseArray<>(1);
        static {
            brNames.put(0, ORIM.decrypt(new byte[]{}, 211));
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(2);
        static {
            layoutIdByName.put(StringDecoder.decode(new byte[]{}, 159), Integer.valueOf(R.layout.jbu));
            layoutIdByName.put(StringDecoder.decode(new byte[]{}, 214), Integer.valueOf(R.layout.vsk));
        }
    }
}
