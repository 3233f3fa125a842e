package app.databinding.layouts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.base.BaseBinderMapper;
import app.binding.common.CommonBinderMapper;
import app.binding.AppBinderMapper;
import app.binding.mapper.LibraryBinderMapper;
import app.chat.binding.ChatBinderMapper;
import app.binding.mapper2.AppDataBinderMapper;
import app.databinding.layouts.items.IconTextItemBindingImpl;
import app.databinding.layouts.items.ListItemBindingImpl;
import app.footer.binding.FooterBinderMapper;
import app.modules.binding.ModuleRegistrarK;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * Provides access to {@link ViewDataBinding}s for all the layout resources.
 * </p>
 */
public class LayoutBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ICON_TEXT_ITEM = 1;

    private static final int LAYOUT_LIST = 2;

    private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

    static {
        layoutIdMap.put(R.layout.eac, LAYOUT_ICON_TEXT_ITEM);
        layoutIdMap.put(R.layout.cin, LAYOUT_LIST);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new DataBinderMapperImpl());
        result.add(new BaseBinderMapper());
        result.add(new CommonBinderMapper());
        result.add(new AppBinderMapper());
        result.add(new LibraryBinderMapper());
        result.add(new ChatBinderMapper());
        result.add(new FooterBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new ModuleRegistrarK());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdLookup.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      int localizedLayoutId = layoutIdMap.get(layoutId);
      if(localizedLayoutId > 0) {
          final Object tag = view.getTag();
          if(tag == null) {
              throw new RuntimeException(com.zc.dc.ORIM.decode(new byte[]{}, 145));
          }
          switch(localizedLayoutId) {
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
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutBinderMapper.LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if(views == null || views.length == 0) {
          return null;
      }
      if(layoutIdMap.get(layoutId) > 0) {
          if(views[0].getTag() == null) {
              throw new RuntimeException(ORIM.decrypt(new byte[]{}, 102));
          }
      }
      return null;
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

        static {
            layoutIds.put(ORIM.decrypt(new byte[]{}, 175), R.layout.eac);
            layoutIds.put(ORIM.decrypt(new byte[]{}, 151), R.layout.cin);
        }

        private LayoutIdLookup() {}
    }
    public static class BrIdLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(0, ORIM.decrypt(new byte[]{}, 186));
        }

        private BrIdLookup() {}
    }
}
