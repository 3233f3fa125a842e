/*
 * Routes data-binding requests for eight layouts to their binding classes. getLayoutId turns a
 * layout tag name into a resource id through LayoutIds. layoutIdMap turns that resource id into a
 * local code from 1 to 8. The single-view getDataBinder switches on that code, checks the root
 * view's tag against the expected string and builds the matching binding. Layouts it does not know
 * yield 0 or null. convertBrIdToString resolves four binding variable ids to names.
 */
package app.databinding.layouts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ad.binding.AdBinderMapper;
import app.binding.AppBinderMapper;
import app.binding.mapper.LibraryBinderMapper;
import app.chat.binding.ChatBinderMapper;
import app.binding.mapper2.AppDataBinderMapper;
import app.databinding.layouts.items.IconTextItemBindingImpl;
import app.databinding.layouts.items.ListItemBindingImpl;
import app.databinding.generated2.BindingMapper;
import app.page.binder.PageBinderMapper;
import app.main.feature.layouts.bindings.Type1Binding;
import app.main.feature.layouts.bindings.Type2Binding;
import app.main.feature.layouts.bindings.Type3Binding;
import app.main.feature.layouts.bindings.Type4Binding;
import app.main.feature.layouts.bindings.Type5Binding;
import app.main.feature.layouts.bindings.Type6Binding;

import com.zc.dc.StringDecoder;

public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local layout codes start at 1 because SparseIntArray.get returns 0 for a missing key, so
     * getDataBinder treats any value above 0 as a known layout.
     */
    private static final int LAYOUT_1 = 1;
    private static final int LAYOUT_2 = 2;
    private static final int LAYOUT_3 = 3;
    private static final int LAYOUT_4 = 4;
    private static final int LAYOUT_5 = 5;
    private static final int LAYOUT_6 = 6;
    private static final int LAYOUT_ICON_TEXT_ITEM = 7;
    private static final int LAYOUT_LIST = 8;

    /**
     * Keyed by layout resource id. It holds the same eight resources that LayoutIds maps from tag
     * names, so an id produced by getLayoutId always finds its code here.
     */
    private static final SparseIntArray layoutIdMap =new SparseIntArray(8);
    static {
        layoutIdMap.put(com.pineapple.weather.R.layout.hhm, LAYOUT_1);
        layoutIdMap.put(com.pineapple.weather.R.layout.fsa,LAYOUT_2);
        layoutIdMap.put(com.pineapple.weather.R.layout.ee8,LAYOUT_3);
        layoutIdMap.put(com.pineapple.weather.R.layout.h_l,LAYOUT_4);
        layoutIdMap.put(com.pineapple.weather.R.layout.pn6,LAYOUT_5);
        layoutIdMap.put(com.pineapple.weather.R.layout.oky,LAYOUT_6);
        layoutIdMap.put(com.pineapple.weather.R.layout.eac, LAYOUT_ICON_TEXT_ITEM);
        layoutIdMap.put(com.pineapple.weather.R.layout.cin, LAYOUT_LIST);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list of fifteen mappers on every call, in the order they are added here.
        ArrayList<DataBinderMapper> result=new ArrayList<DataBinderMapper>(15);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new PageBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new BindingMapper());
        result.add(new AdBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new AppBinderMapper());
        result.add(new LibraryBinderMapper());
        result.add(new ChatBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        return result;
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unmapped ids read as 0, so they skip the whole block and the method returns null instead
        // of throwing.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and reused for both the null check and the equals comparisons
            // in the switch.
            final Object tag = view.getTag();
            // Every mapped layout needs a tag on its root view, so a missing tag throws before any
            // layout-specific check.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 138));
            }
            // Each case accepts only its one expected tag string, and any other tag throws
            // IllegalArgumentException with the actual tag at the end of the message. For example,
            // R.layout.eac maps to 7 and builds IconTextItemBindingImpl only when the tag matches.
            switch(localizedLayoutId) {
                case  LAYOUT_1: {
                    if(ORIM.decrypt(new byte[]{}, 218).equals(tag)) {
                        return new Type1Binding(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 130) + tag);
                }
                case  LAYOUT_2: {
                    if(ORIM.decrypt(new byte[]{}, 22).equals(tag)) {
                        return new Type2Binding(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 56) + tag);
                }
                case  LAYOUT_3: {
                    if(StringDecoder.decrypt(new byte[]{}, 61).equals(tag)) {
                        return new Type3Binding(component, view);
                    }
                    throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 123) + tag);
                }
                case  LAYOUT_4: {
                    if(ORIM.decrypt(new byte[]{}, 217).equals(tag)) {
                        return new Type4Binding(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 129) + tag);
                }
                case  LAYOUT_5: {
                    if(ORIM.decrypt(new byte[]{}, 254).equals(tag)) {
                        return new Type5Binding(component, view);
                    }
                    throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 168) + tag);
                }
                case  LAYOUT_6: {
                    if(ORIM.decrypt(new byte[]{}, 208).equals(tag)) {
                        return new Type6Binding(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 228) + tag);
                }
                case  LAYOUT_ICON_TEXT_ITEM: {
                    if(com.zc.dc.ORIM.decode(new byte[]{}, 66).equals(tag)) {
                        return new IconTextItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ORIM.decrypt(new byte[]{}, 189) + tag);
                }
                case  LAYOUT_LIST: {
                    if(com.zc.dc.ORIM.decode(new byte[]{}, 74).equals(tag)) {
                        return new ListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(com.zc.dc.ORIM.decode(new byte[]{}, 178) + tag);
                }
            }
        }
        // Reached only for ids absent from layoutIdMap, since every mapped case either returns or
        // throws.
        return null;
    }

    /**
     * Multi-root variant. A null or empty array returns null before any lookup, so view[0] is
     * never read out of range.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int sdkInt) {
        if(view == null || view.length == 0) {
            return null;
        }
        // The int parameter is looked up as a layout id. Only view[0]'s tag is checked, and only
        // when the id is mapped.
        int localizedLayoutId = layoutIdMap.get(sdkInt);
        final Object viewState = localizedLayoutId > 0 ? view[0].getTag() : null;
        if(localizedLayoutId > 0 && viewState == null) {
            throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 189));
        }

        // Returns null for every input that gets past the checks above, mapped or not.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a name absent from LayoutIds both give 0, the same value layoutIdMap
        // returns for unknown ids.
        if(tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.idByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0 to 3.
        String tmpVal = BrIds.names.get(localId);
        return tmpVal;
    }

    /**
     * Names for binding variable ids 0 to 3, filled once when the class is first loaded.
     */
    public static class BrIds {
        public static final SparseArray<String> names = new SparseArray<String>(4);
        static {
            names.put(0, ORIM.decrypt(new byte[]{}, 64));
            names.put(1, ORIM.decrypt(new byte[]{}, 7));
            names.put(2, StringDecoder.decrypt(new byte[]{}, 99));
            names.put(3, StringDecoder.decrypt(new byte[]{}, 206));
        }

        private BrIds() {
        }
    }


    /**
     * Maps tag names to layout resource ids for the eight layouts in layoutIdMap. HashMap.get
     * returns null for an unknown name, which getLayoutId turns into 0.
     */
    public static class LayoutIds {
        public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(8);
        static {
            idByName.put(ORIM.decrypt(new byte[]{}, 71), com.pineapple.weather.R.layout.hhm);
            idByName.put(StringDecoder.decrypt(new byte[]{}, 214), com.pineapple.weather.R.layout.fsa);
            idByName.put(ORIM.decrypt(new byte[]{}, 4), com.pineapple.weather.R.layout.ee8);
            idByName.put(ORIM.decrypt(new byte[]{}, 117), com.pineapple.weather.R.layout.h_l);
            idByName.put(StringDecoder.decrypt(new byte[]{}, 79), com.pineapple.weather.R.layout.pn6);
            idByName.put(StringDecoder.decrypt(new byte[]{}, 181), com.pineapple.weather.R.layout.oky);
            idByName.put(ORIM.decrypt(new byte[]{}, 175), com.pineapple.weather.R.layout.eac);
            idByName.put(ORIM.decrypt(new byte[]{}, 151), com.pineapple.weather.R.layout.cin);
        }

        private LayoutIds() {
        }
    }
}
