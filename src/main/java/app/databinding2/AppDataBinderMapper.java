/*
 * Data binding mapper that hands real lookups to the base adapters mapper through
 * collectDependencies and resolves no layouts itself. tagRequired and LayoutIdMap start empty, so
 * getLayoutId yields 0 for every tag and both getDataBinder overloads return null. BrIdMap maps id
 * 0 to one decoded name.
 */
package app.databinding2;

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

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Layout ids that need a tagged root view; it is created empty, so get returns 0 for any id.
     */
    private static final SparseIntArray tagRequired;

    static {
        tagRequired = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdMap.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Throws only for a layout listed in tagRequired whose root view has no tag; otherwise
        // returns null.
        if (tagRequired.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decrypt(new byte[]{},46));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if (tag == null) {return 0;}

        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);

        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checks for a null or empty array before reading views[0].
        if (views != null && views.length != 0 && tagRequired.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(ORIM.decrypt(new byte[]{},62));
        }
        return null;
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
        private LayoutIdMap() {}
    }

    public static class BrIdMap {
        public static final SparseArray<String> names = new SparseArray<>(1);
        static { names.put(0, ORIM.decrypt(new byte[]{},160)); }
        private BrIdMap() {}
    }

}
