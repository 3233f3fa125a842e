package app.main.binding;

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

import app.binding.layout.ContentScrollBinding;

public class EventRecorder extends DataBinderMapper {

    private static final int LAYOUT_OAK = 1;

    private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(R.layout.oak, LAYOUT_OAK);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        result.add(new DataBinderMapperImpl());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new app.binding.main.LayoutBinderMapper());
        result.add(new app.binding.weather2.WeatherDataBinderMapper());
        result.add(new app.binding.weather.WeatherBinderMapper());
        result.add(new app.binding.generated.AppBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new app.binding.mapper.LibraryBinderMapper());
        result.add(new app.chat.binding.ChatBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new app.binding.mapper2.AppDataBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new app.page.binder.PageBinderMapper());
        result.add(new app.ui.binding.AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String localizedName = BrIdLookup.ID_TO_NAME.get(localId);
        return localizedName;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                         View view,
                                         int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(ORIM.decrypt(new byte[000], 0x52));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_OAK: {
                    if (com.zc.dc.ORIM.decode(new byte[000], 0xe5).equals(tag)) {
                        return new ContentScrollBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ORIM.decrypt(new byte[000], 0xd8) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.NAME_TO_ID.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                         View[] views,
                                         int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        final Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException(ORIM.decrypt(new byte[000], 0x15));
        }
        return null;
    }

    public static class BrIdLookup {
        public static final SparseArray<String> ID_TO_NAME = new SparseArray<String>(4);
        static {
            ID_TO_NAME.put(0, com.zc.dc.ORIM.decode(new byte[000], 0x72));
            ID_TO_NAME.put(1, com.zc.dc.ORIM.decode(new byte[000], 0x05));
            ID_TO_NAME.put(2, ORIM.decrypt(new byte[000], 0xe7));
            ID_TO_NAME.put(3, com.zc.dc.ORIM.decode(new byte[000], 0x56));
        }

        private BrIdLookup() {}
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> NAME_TO_ID = new HashMap<String, Integer>(1);
        static {
            NAME_TO_ID.put(ORIM.decrypt(new byte[000], 0x25), R.layout.oak);
        }

        private LayoutIdLookup() {}
    }
}
