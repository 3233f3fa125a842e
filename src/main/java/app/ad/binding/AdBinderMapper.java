/*
 * Supplies data binding with bindings for five layouts. A layout resource id is first turned into
 * a local number from 1 to 5 through a static table. The root view's tag is then checked against
 * an expected string, and the matching binding class is built. getLayoutId works the other way,
 * from a tag string to a layout resource id through the nested name table. Both tables are filled
 * in static initializers, so they are ready before any lookup. The base adapters mapper is
 * returned as a dependency alongside this one.
 */
package app.ad.binding;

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

import app.ad.ui.databinding.WziBinding;
import app.ad.ui.databinding.AdSourceBinding;
import app.ad.ui.databinding.ApiResult;
import app.ad.ui.databinding.ErrorState;
import app.ad.ui.databinding.EventRecorder;
import com.zc.dc.StringDecoder;

public class AdBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ESW_ID = 1;
    private static final int LAYOUT_V44_ID = 2;
    private static final int LAYOUT_WZI_ID = 3;
    private static final int LAYOUT_EXB_ID = 4;
    private static final int LAYOUT_JFD_ID = 5;
    /**
     * Maps a layout resource id to its local number. SparseIntArray.get returns 0 for ids not in
     * the table, so local numbers start at 1 and 0 can mean "not ours".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(com.pineapple.weather.R.layout.esw, LAYOUT_ESW_ID);
        layoutIds.put(com.pineapple.weather.R.layout.v44, LAYOUT_V44_ID);
        layoutIds.put(com.pineapple.weather.R.layout.wzi, LAYOUT_WZI_ID);
        layoutIds.put(com.pineapple.weather.R.layout.exb, LAYOUT_EXB_ID);
        layoutIds.put(com.pineapple.weather.R.layout.jfd, LAYOUT_JFD_ID);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency that is added.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, because 0 is the only key registered in
        // BrIdLookup.
        String id = BrIdLookup.brIdNames.get(localId);
        return id;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For R.layout.wzi this yields 3. For a layout missing from the table it yields 0, which
        // skips every branch and returns null.
        int mapped = layoutIds.get(layoutId);
        if (mapped > 0) {
            final Object tag = view.getTag();
            // The root view must carry a tag; a missing tag throws a RuntimeException before any
            // layout branch is tried.
            if (tag == null) {
                throw new RuntimeException(ORIM.decrypt(new byte[]{}, 239));
            }
            // Each branch compares the tag with one expected string. On a mismatch it throws
            // IllegalArgumentException, with the actual tag appended to the message.
            if (mapped == LAYOUT_ESW_ID) {
                if (!ORIM.decrypt(new byte[]{}, 179).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 73) + tag);
                }
                return new ApiResult(component, view);
            }
            if (mapped == LAYOUT_V44_ID) {
                if (!StringDecoder.decode(new byte[]{}, 156).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 11) + tag);
                }
                return new EventRecorder(component, view);
            }
            if (mapped == LAYOUT_WZI_ID) {
                if (!ORIM.decrypt(new byte[]{}, 174).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 135) + tag);
                }
                return new WziBinding(component, view);
            }
            if (mapped == LAYOUT_EXB_ID) {
                if (!ORIM.decrypt(new byte[]{}, 17).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 33) + tag);
                }
                return new ErrorState(component, view);
            }
            if (mapped == LAYOUT_JFD_ID) {
                if (!ORIM.decrypt(new byte[]{}, 57).equals(tag)) {
                    throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 115) + tag);
                }
                return new AdSourceBinding(component, view);
            }
        }
        // Null tells the caller that this mapper has no binding for the layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for unknown names.
        if (tag == null) {
            return 0;
        }
        // A missing key gives null, which becomes 0 instead of failing on unboxing.
        Integer idx = LayoutIdLookup.layoutIdsByName.get(tag);
        return idx != null ? idx : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return early, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int mapped = layoutIds.get(layoutId);
        if (mapped > 0) {
            // Only the first view's tag is checked, and a known layout with a null tag throws.
            final Object rootTag = views[0].getTag();
            if (rootTag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 220));
            }
        }
        // Every path through this method that does not throw returns null.
        return null;
    }

    /**
     * Holds names for binding resource ids, keyed by id. Only id 0 is registered here.
     */
    public static class BrIdLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, ORIM.decrypt(new byte[]{}, 193));
        }

        private BrIdLookup() {
        }
    }


    /**
     * Reverse table from tag string to layout resource id, read by getLayoutId. It has one key per
     * layout in layoutIds.
     */
    public static class LayoutIdLookup {

        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(5);
        static {
            layoutIdsByName.put(ORIM.decrypt(new byte[]{}, 214), com.pineapple.weather.R.layout.esw);
            layoutIdsByName.put(ORIM.decrypt(new byte[]{}, 79), com.pineapple.weather.R.layout.v44);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 228), com.pineapple.weather.R.layout.wzi);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 19), com.pineapple.weather.R.layout.exb);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 181), com.pineapple.weather.R.layout.jfd);
        }

        private LayoutIdLookup() {
        }
    }
}
