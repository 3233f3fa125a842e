/*
 * Data-binding mapper that owns no layouts of its own. Its layout table and tag-name table are
 * empty, so it binds nothing and only contributes ten dependency mappers and six binding variable
 * names. Its lookups return 0 or null for every input.
 */
package app.main.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ad.binding.AdBinderMapper;
import app.databinding.generated2.BindingMapper;
import app.page.binder.PageBinderMapper;
import app.databinding.layouts.LayoutBinderMapper;
import app.main.ui.home.AppBinderMapper;
import com.zc.dc.StringDecoder;

import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Empty, so get returns 0 for every id and the tag checks in both getDataBinder methods never
     * throw.
     */
    private static final SparseIntArray layoutFlags=new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists ten mappers, LayoutBinderMapper among them, as a fresh list on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new PageBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new BindingMapper());
        result.add(new AdBinderMapper());
        result.add(new app.main.common.core.base.AppDataBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new AppBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutFlags.get(layoutId);
        // view.getTag() is evaluated only for a mapped id, because && short-circuits.
        if (localizedLayoutId > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decrypt(new byte[]{},93));
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int sdkInt) {
        // Null or empty arrays return null before view[0] is read.
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutFlags.get(sdkInt);
        if (localizedLayoutId > 0 && view[0].getTag() == null) {
            throw new RuntimeException(ORIM.decrypt(new byte[]{},198));
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // idByName is empty, so any non-null tag also gives 0.
        Integer tmpVal = LayoutIds.idByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for ids outside 0 to 5.
        return BrIds.names.get(localId);
    }

    public static class BrIds {

        /**
         * Names for binding variable ids 0 to 5, set in the static block below.
         */
        public static final SparseArray<String> names = new SparseArray<String>(6);

        static {
            names.put(0, ORIM.decrypt(new byte[]{}, 164));
            names.put(1, ORIM.decrypt(new byte[]{}, 121));
            names.put(2, StringDecoder.decrypt(new byte[]{}, 17));
            names.put(3, StringDecoder.decrypt(new byte[]{}, 198));
            names.put(4, StringDecoder.decrypt(new byte[]{}, 96));
            names.put(5, ORIM.decrypt(new byte[]{}, 89));
        }

        private BrIds() {
        }
    }


    public static class LayoutIds {

        /**
         * Never filled anywhere in this class, so getLayoutId finds no name here.
         */
        public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(0);

        private LayoutIds() {
        }
    }
}
