/*
 * Gives the data binding framework a layout-to-binding lookup, name lookups for layout tags and
 * variable ids, and one dependency mapper. The layout table starts empty and nothing here adds to
 * it. Both getDataBinder overloads therefore read 0 for every id and return null. Requests this
 * class does not answer are left to the dependency it lists.
 */
package app.binding.mapper4;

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

import com.zc.dc.StringDecoder;

public class AppBinderMapper extends DataBinderMapper {

    /**
     * Capacity 0 and no entries; SparseIntArray.get answers 0 for an absent key, which the binder
     * methods read as not handled.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only a positive code reaches the tag check; an untagged view then fails with a
        // RuntimeException whose message comes from ORIM.decrypt.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(ORIM.decrypt(new byte[]{}, 117));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 203));
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has an entry; SparseArray.get gives null for any other id.
        return AppBrIdNames.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returning the base-adapters mapper lets the framework consult it for ids this class
        // leaves unmapped.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    public static class AppBrIdNames {

        public static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, StringDecoder.decode(new byte[]{}, 149));
        }

        private AppBrIdNames() {
        }
    }

    public static class AppLayoutIds {

        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);

        private AppLayoutIds() {
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Gives 0 when the tag is null or missing from layoutIdsByName, which starts empty.
        Integer tmpVal = AppLayoutIds.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
