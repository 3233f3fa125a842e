package app.lifecycle.binding;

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

import app.ad.binding.AdBinderMapper;
import com.zc.dc.StringDecoder;

/**
 * Binding映射类
 * <p/>
 * 使用Binding需要映射layout和映射ID，同时rootView要以tag="layout/文件名"的形式
 */
public class BindingMapper extends DataBinderMapper {

    private static final SparseIntArray brIds = new SparseIntArray(0);

    /**
     * 收集各个layout module中产生的DataBinderMapper
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> binderMappers = new ArrayList<>(2);
        binderMappers.add(new DataBinderMapperImpl());
        binderMappers.add(new AdBinderMapper());
        return binderMappers;
    }

    /**
     * 把BR id映射为String
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrNames.brNames.get(localId);
    }

    /**
     * 根据id获取databinding
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = brIds.get(layoutId);

        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 237));
            }
        }
        return null;
    }

    /**
     * 根据layout名称获取id
     *
     * @param tag layout名称
     * @return int id
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) return 0;
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }

        int localizedLayoutId = brIds.get(layoutId);

        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 227));
            }
        }
        return null;
    }

    public static class BrNames {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, StringDecoder.decode(new byte[]{}, 76));
        }

        private BrNames() {
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIds() {
        }
    }
}
