/*
 * Resolves layout ids R.layout.pc_ and R.layout.s2y to their bindings and answers name lookups for
 * layouts and variable ids. getDataBinder turns a layout id into a code through layoutIds and
 * checks the root view's tag against the expected string for that code. Only then does it build
 * TabsBindingImpl or ItemBindingImpl; unknown ids return null. Nested classes hold the layout-name
 * and variable-name tables, and collectDependencies lists the mappers consulted for anything else.
 */
package app.binding.weather3;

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

import app.binding.weather.layout3.ItemBindingImpl;
import app.binding.weather.layout3.TabsBindingImpl;
import com.zc.dc.StringDecoder;

public class WeatherBinderMapper extends DataBinderMapper {

    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for an unknown id, which the binder
     * methods treat as not handled.
     */
    private static final int LAYOUT_CODE_1 = 1;
    private static final int LAYOUT_CODE_2 = 2;
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.pc_, LAYOUT_CODE_1);
        layoutIds.put(R.layout.s2y, LAYOUT_CODE_2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A registered layout with an untagged root cannot be checked, so it throws
                // instead of returning null.
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 130));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CODE_1: {
                    // Example: R.layout.pc_ maps to code 1, so a root whose tag equals this string
                    // yields a TabsBindingImpl; any other tag throws IllegalArgumentException with
                    // the tag appended to the message.
                    if (ORIM.decrypt(new byte[]{}, 221).equals(tag)) {
                        return new TabsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 243) + tag);
                }
                case  LAYOUT_CODE_2: {
                    // Same check for code 2: a matching tag yields an ItemBindingImpl, anything
                    // else throws with the tag appended.
                    if (StringDecoder.decode(new byte[]{}, 103).equals(tag)) {
                        return new ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 226) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked; no case here builds a binding from several roots,
        // so even a tagged match returns null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 56));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null or unknown name gives 0; the two registered names give R.layout.pc_ and
        // R.layout.s2y.
        Integer tmpVal = WeatherLayoutIds.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 4 are filled; any other id gives null from SparseArray.get.
        return WeatherBrIdNames.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Both mappers are returned so the framework also asks them about layouts and ids not
        // handled here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new app.ui.binding.AppDataBinderMapper());
        return result;
    }

    public static class WeatherLayoutIds {

        /**
         * Keys are the names getLayoutId receives; the two entries below fill the initial capacity
         * of 2.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);

        static {
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 156), R.layout.pc_);
            layoutIdsByName.put(ORIM.decrypt(new byte[]{}, 224), R.layout.s2y);
        }

        private WeatherLayoutIds() {
        }
    }

    public static class WeatherBrIdNames {

        /**
         * Names for variable ids 0 to 4, read by convertBrIdToString.
         */
        public static final SparseArray<String> brNames = new SparseArray<String>(5);

        static {
            brNames.put(0, ORIM.decrypt(new byte[]{}, 126));
            brNames.put(1, StringDecoder.decode(new byte[]{}, 80));
            brNames.put(2, ORIM.decrypt(new byte[]{}, 252));
            brNames.put(3, ORIM.decrypt(new byte[]{}, 232));
            brNames.put(4, ORIM.decrypt(new byte[]{}, 121));
        }

        private WeatherBrIdNames() {
        }
    }
}
