package app.binding.activity;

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
import app.chat.binding.ChatBinderMapper;
import app.databinding.layouts.LayoutBinderMapper;
import app.databinding.panel.PanelBindingImpl;
import app.page.binder.PageBinderMapper;
import com.zc.dc.StringDecoder;

public class ViewBinderMapper extends DataBinderMapper {

    private final static int hl5LayoutType = 1;
    private static final SparseIntArray layoutTypes = new SparseIntArray(1);

    static {
        layoutTypes.put(R.layout.hl5, hl5LayoutType);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(13);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new app.binding.alt.AltLayoutBinderMapper());
        mappers.add(new app.weather.databinding.layouts.LayoutBinderMapper());
        mappers.add(new LibraryBinderMapper());
        mappers.add(new ChatBinderMapper());
        mappers.add(new app.ui.binding.AppDataBinderMapper());
        mappers.add(new PageBinderMapper());
        mappers.add(new app.databinding2.AppDataBinderMapper());
        mappers.add(new AdBinderMapper());
        mappers.add(new app.databinding5.AppDataBinderMapper());
        mappers.add(new app.binding.weather3.WeatherBinderMapper());
        mappers.add(new LayoutBinderMapper());
        mappers.add(new app.ui.binding.AppDataBinderMapper());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrNames.brNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 115));
            }
            switch (localizedLayoutId) {
                case hl5LayoutType: {
                    if ((StringDecoder.decode(new byte[]{}, 60)).equals(tag)) {
                        return new PanelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 135) + tag);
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
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 148));
            }
        }
        return null;
    }

    public static class BrNames {

        private BrNames() {
        }

        public static final SparseArray<String> brNames = new SparseArray<>(4);

        static {
            brNames.put(0, ORIM.decrypt(new byte[]{}, 159));
            brNames.put(1, ORIM.decrypt(new byte[]{}, 108));
            brNames.put(2, ORIM.decrypt(new byte[]{}, 82));
            brNames.put(3, StringDecoder.decode(new byte[]{}, 35));
        }
    }

    public static class LayoutIds {

        private LayoutIds() {
        }

        public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

        static {
            layoutIds.put(StringDecoder.decode(new byte[]{}, 19), R.layout.hl5);
        }
    }
}
