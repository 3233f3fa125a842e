/*
 * Maps three layout resources to their generated binding classes for Android data binding.
 * getDataBinder first turns a layout resource id into a local code from 1 to 3 through LAYOUT_IDS.
 * It then picks the binding class by comparing the root view's tag with strings from ORIM.decrypt
 * or StringDecoder.decode. getLayoutId goes the other way, from a tag string to a layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads KeyLayoutMap. All three lookup tables
 * are static and filled once in static initializers, while collectDependencies lists the other
 * mappers consulted with this one.
 */
package app.ui.binding;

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

import app.ad.binding.AdBinderMapper;
import app.binding.mapper.LibraryBinderMapper;
import app.binding.mapper4.AppBinderMapper;
import app.chat.binding.ChatBinderMapper;
import app.databinding.layouts.LayoutBinderMapper;
import app.lifecycle.binding.BindingMapper;
import app.page.binder.PageBinderMapper;
import com.zc.dc.StringDecoder;

public class AppDataBinderMapper extends DataBinderMapper  {


    private static final int LAYOUT_HEADER = 1;
    private static final int LAYOUT_LIST = 2;
    private static final int LAYOUT_PROGRESS = 3;
    /**
     * Keys are layout resource ids and values are the local codes matched by the switch in
     * getDataBinder; the capacity of 3 matches the three entries.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);
    static {
        LAYOUT_IDS.put(R.layout.d42, 1);
        LAYOUT_IDS.put(R.layout.hvp, 2);
        LAYOUT_IDS.put(R.layout.ucf, 3);
    }

    public AppDataBinderMapper() {
    }

    /**
     * Binder mappers of the modules this one depends on.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 17 is only a starting size: 22 mappers are added below, so the list
        // grows past it.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
        result.add(new DataBinderMapperImpl());
        result.add(new app.core.base.databinding.ActivityFatherBinding.Mapper());
        result.add(new app.core.base.databinding.RootDetector.Mapper());
        result.add(new app.promo.ui.databinding.PromoBinding.Mapper());
        result.add(new app.ui.banner.layout.ScrollBannerBinding.Mapper());
        result.add(new app.binding.main.frame.FrameLayoutBinding.Mapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new LibraryBinderMapper());
        result.add(new ChatBinderMapper());
        result.add(new app.main.databinding.AppDataBinderMapper());
        result.add(new PageBinderMapper());
        result.add(new app.databinding2.AppDataBinderMapper());
        result.add(new BindingMapper());
        result.add(new AdBinderMapper());
        result.add(new app.databinding5.AppDataBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new app.binding.mapper3.core.AppDataBinderMapper());
        result.add(new AppBinderMapper());
        result.add(new app.feature.tabhost.fragment.AppDataBinderMapper());
        result.add(new app.binding.AppBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new app.weather.daily.AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return KeyLayoutMap.KEY_FIELDS.get(localId);
    }

    /**
     * Creates the binding for a layout, chosen by the tag of its root view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a layout not in LAYOUT_IDS, so such a layout skips the
        // block and the method returns null, which means this mapper does not handle it.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view from a known layout must carry a tag; without one the method throws instead
            // of returning null.
            if(tag == null) {
                throw new RuntimeException( StringDecoder.decode(new byte[]{}, 210));
            }
            // Within a case, the tag picks the concrete class, and a tag matching none of that
            // case's strings throws IllegalArgumentException with the tag appended to the message.
            // For example, a view inflated from R.layout.d42 gets local code 1 and can yield
            // either ItemHeaderBindingImpl or ItemHeaderVariantBinding, depending on its tag.
            switch(localizedLayoutId) {
                case  LAYOUT_HEADER: {
                    if( ORIM.decrypt(new byte[]{}, 26).equals(tag)) {
                        return new app.ui.binding.item.ItemHeaderBindingImpl(bindingComponent, view);
                    }
                    if( ORIM.decrypt(new byte[]{}, 93).equals(tag)) {
                        return new app.ui.binding.item.ItemHeaderVariantBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException( StringDecoder.decode(new byte[]{}, 29) + tag);
                }
                case  LAYOUT_LIST: {
                    if( ORIM.decrypt(new byte[]{}, 157).equals(tag)) {
                        return new app.ui.binding.item.ItemListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException( ORIM.decrypt(new byte[]{}, 249) + tag);
                }
                case  LAYOUT_PROGRESS: {
                    if( StringDecoder.decode(new byte[]{}, 213).equals(tag)) {
                        return new app.ui.binding.item.ItemProgressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException( ORIM.decrypt(new byte[]{}, 207) + tag);
                }
            }
        }
        return null;
    }


    /**
     * Looks up the layout id for a layout tag; 0 when the tag is null or unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before any map lookup.
        if (tag == null) {
            return 0;
        }
        // A tag absent from sKeys gives null, which is turned into 0 rather than unboxed.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null; otherwise only the tag of the first view is examined.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // For a known layout, a missing tag on views[0] throws; every path that does not throw
        // returns null, so no binding is built here from several root views.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException( StringDecoder.decode(new byte[]{}, 50));
            }
        }
        return null;
    }

    /**
     * Table from tag string to layout id, read by getLayoutId; two keys map to R.layout.d42, so
     * two different tags resolve to that one layout.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put( ORIM.decrypt(new byte[]{}, 213), R.layout.d42);
            sKeys.put( ORIM.decrypt(new byte[]{}, 197), R.layout.d42);
            sKeys.put( ORIM.decrypt(new byte[]{}, 176), R.layout.hvp);
            sKeys.put( ORIM.decrypt(new byte[]{}, 235), R.layout.ucf);
        }
        private InnerLayoutIdLookup() {}
    }

    /**
     * Table from index to field name, read by convertBrIdToString; ids 0 to 5 are filled, and
     * SparseArray.get returns null for any other id.
     */
    public static class KeyLayoutMap {

        public static final SparseArray<String> KEY_FIELDS = new SparseArray<String>(6);

        static {
            KEY_FIELDS.put(0,  StringDecoder.decode(new byte[]{}, 204));
            KEY_FIELDS.put(1,  ORIM.decrypt(new byte[]{}, 155));
            KEY_FIELDS.put(2,  ORIM.decrypt(new byte[]{}, 70));
            KEY_FIELDS.put(3,  ORIM.decrypt(new byte[]{}, 47));
            KEY_FIELDS.put(4,  ORIM.decrypt(new byte[]{}, 34));
            KEY_FIELDS.put(5,  StringDecoder.decode(new byte[]{}, 133));
        }
        private KeyLayoutMap() {}
    }

}
