/*
 * Resolves three layouts to their binding classes and lists the other mappers the data-binding
 * runtime should add. getDataBinder turns a layout id into a code through layoutCodes, checks the
 * root view's tag against the string expected for that code, then builds the matching binding.
 * getLayoutId works the other way, from a tag string to a layout id. Unknown layouts yield null or
 * 0.
 */
package app.weather.databinding.layouts;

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

import app.binding.layouts.views.DetailBinding;
import app.binding.layouts.views.ForecastBinding;
import app.binding.layouts.views.ItemBinding;
import app.binding.mapper.LibraryBinderMapper;
import com.zc.dc.StringDecoder;

public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for an absent key, so codes start at 1 and 0 means the layout
     * is not handled here.
     */
    public static final SparseIntArray layoutCodes;
    static {
        layoutCodes = new SparseIntArray(3);
        layoutCodes.put(R.layout.j8q, 1);
        layoutCodes.put(R.layout.wlv, 2);
        layoutCodes.put(R.layout.d4_, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The data-binding runtime adds the mappers returned here alongside this one.
        List<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new LibraryBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is registered; SparseArray.get returns null for any other id.
        return BrIdNames.brIdNames.get(id);
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdNames;
        static {
            brIdNames = new SparseArray<>(1);
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 184));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: an unregistered layout id gives 0, skips the whole block and ends in null.
        int codeIndex = layoutCodes.get(layoutId);
        if (codeIndex > 0) {
            final Object tag = view.getTag();
            // A handled layout whose root has no tag is an error, unlike an unknown layout id,
            // which only returns null.
            if (tag == null) {
                throw new RuntimeException(ORIM.decrypt(new byte[]{}, 35));
            }
            switch (codeIndex) {
                case 1: {
                    // The tag must equal the expected string exactly. The same layout id with any
                    // other tag throws, with that tag appended to the message.
                    if (ORIM.decrypt(new byte[]{}, 112).equals(tag)) {
                        return new ItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 38) + tag);
                }
                case 2: {
                    if (StringDecoder.decode(new byte[]{}, 159).equals(tag)) {
                        return new ForecastBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 2) + tag);
                }
                case 3: {
                    if (ORIM.decrypt(new byte[]{}, 242).equals(tag)) {
                        return new DetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 114) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0, this method's value for no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layoutIds;

        static {
            // Keys are tag strings, and each maps to one of the three layouts listed in
            // layoutCodes.
            layoutIds = new HashMap<>(3);
            layoutIds.put(ORIM.decrypt(new byte[]{}, 76), R.layout.j8q);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 169), R.layout.wlv);
            layoutIds.put(ORIM.decrypt(new byte[]{}, 191), R.layout.d4_);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        int codeIndex = layoutCodes.get(layoutId);
        // Null views, an empty array or an unhandled layout all return null before any tag check.
        if (views == null || views.length == 0 || codeIndex <= 0) {
            return null;
        }
        // the first view is the root and must carry the layout tag
        if (views[0].getTag() == null) {
            throw new RuntimeException(ORIM.decrypt(new byte[]{}, 104));
        }
        // With a tagged root, this overload builds no binding and returns null.
        return null;
    }
}
