/*
 * Provides a binding for the fragment container screen together with a binder mapper that knows
 * only that layout. The binding passes its component and root view straight to RootBinding. The
 * mapper turns a layout id into a binding, and the array form reuses the single-view form.
 */
package app.core.base.databinding;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

import java.util.Collections;
import java.util.List;

import app.ui.binding.RootBinding;

/** Binding of the fragment container screen (layout activity_father): its code binds no view. */
public class ActivityFatherBinding extends RootBinding {

    public ActivityFatherBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /** The binder mapper of this binding's module: it makes the binding for layout activity_father. */
    public static class Mapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, @LayoutRes int layoutId) {
            // Any other layout id gives null, which tells the caller that this mapper does not
            // know the layout.
            return layoutId == R.layout.activity_father ? new ActivityFatherBinding(component, view) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, @LayoutRes int layoutId) {
            // Only a layout with a single root view is handled. The call goes through the
            // overridable single-view form, so a subclass that overrides that form, such as
            // RootDetector.Mapper, also covers this path.
            return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
        }

        @Override
        public int getLayoutId(String tag) {
            // No tag resolves to a layout here, so this always answers 0.
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }

        @Override
        public List<DataBinderMapper> collectDependencies() {
            // This mapper depends on no other mappers, so lookups end here.
            return Collections.emptyList();
        }
    }
}
