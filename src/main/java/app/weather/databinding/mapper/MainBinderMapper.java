/*
 * Top-level data-binding mapper that handles no layouts itself and relies on its dependency list,
 * which includes LayoutBinderMapper. As initialized, tagRequiredIds and layoutIds are empty.
 * getDataBinder therefore returns null without reaching its tag check, and getLayoutId returns 0
 * for every tag. Only convertBrIdToString can yield a value, and only for id 0.
 */
package app.weather.databinding.mapper;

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

import app.weather.databinding.layouts.LayoutBinderMapper;
import app.binding.mapper.LibraryBinderMapper;

public class MainBinderMapper extends DataBinderMapper {

    public static final SparseIntArray tagRequiredIds;

    static {
        // An empty table: get returns 0 for any layout id, which both binder methods read as not
        // handled.
        tagRequiredIds = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // LayoutBinderMapper is the dependency here that builds the ItemBinding, ForecastBinding
        // and DetailBinding instances.
        List<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new LibraryBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Looks up the name for a BR id; ids other than 0 give null.
        return BrIdNames.brIdNames.get(id);
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdNames;
        static {
            brIdNames = new SparseArray<>(1);
            brIdNames.put(0, ORIM.decrypt(new byte[]{}, 252));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int tagIndex = tagRequiredIds.get(layoutId);
        if (tagIndex > 0) {
            // Reached only for layout ids with a positive entry, and the table has none as
            // initialized.
            if (view.getTag() == null) {
                throw new RuntimeException(ORIM.decrypt(new byte[]{}, 94));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag short-circuits to 0; any other tag also gives 0 while layoutIds stays empty.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layoutIds;

        static {
            layoutIds = new HashMap<>(0);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        int tagIndex = tagRequiredIds.get(layoutId);
        // Same guard as the single-view overload, with null or empty arrays added.
        if (views == null || views.length == 0 || tagIndex <= 0) {
            return null;
        }
        // the first view is the root and must carry the layout tag
        if (views[0].getTag() == null) {
            throw new RuntimeException(ORIM.decrypt(new byte[]{}, 130));
        }
        return null;
    }
}
