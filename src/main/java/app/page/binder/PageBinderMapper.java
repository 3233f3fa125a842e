/*
 * Data binding mapper that defers to three dependency mappers and resolves layout keys and BR ids
 * through static tables. Neither getDataBinder overload builds a binding itself: both return null
 * unless the tag check throws. The nested holders keep those tables, and the overridden lookups
 * only read them.
 */
package app.page.binder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.AppDataBinderMapper;
import app.ad.binding.AdBinderMapper;
import com.zc.dc.StringDecoder;

public class PageBinderMapper extends DataBinderMapper {
    private static final SparseIntArray tagIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The dependency mappers are returned in this order: base adapters, then the app's, then
        // the ad module's.
        List<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        result.add(new AdBinderMapper());
        return result;
    }

    public static class LayoutIds {
        /**
         * Layout names to layout ids, read by getLayoutId; it starts empty.
         */
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);

        private LayoutIds() { }
    }

    public static class BrIds {
        /**
         * BR id names; only id 0 is filled, with a decoded name.
         */
        public static final SparseArray<String> idNames = new SparseArray<>(1);
        static {
            idNames.put(0, StringDecoder.decode(new byte[]{}, 232));
        }

        private BrIds() {
            // Internal constructor
        }
    }

    /**
     * SparseArray gives null for an absent id, e.g. id 5 returns null.
     */
    @Override
    public String convertBrIdToString(final int id) {
        return BrIds.idNames.get(id);
    }

    /**
     * Throws when tagIds holds a positive value for id and the view has no tag. Every path that
     * doesn't throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int id) {
        final Object tag;
        if (tagIds.get(id) > 0) {
            tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 187));
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * A null or unknown key gives 0.
     */
    @Override
    public int getLayoutId(final String key) {
        if (key == null) {
            return 0;
        }
        final Integer value = LayoutIds.layoutIdMap.get(key);
        return value != null ? value : 0;
    }

    /**
     * A null or empty array skips the tag check. Otherwise only the first view's tag is checked,
     * and the result is null.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array, final int id) {
        if (array == null || array.length == 0) {}
        else if (tagIds.get(id) > 0) {
            if (array[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 36));
            }
        }
        return null;
    }
}
