/*
 * Binds the home layout by exposing its one container frame, and supplies a mapper that builds
 * this binding for that layout id.
 */
package app.binding.main.frame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

import app.core.base.databinding.ActivityFatherBinding;
import app.ui.binding.RootBinding;

/** Binding of the home page layout (m_v): the container of its one card slot. */
public abstract class FrameLayoutBinding extends RootBinding {

    @NonNull
    public final FrameLayout container;

    protected FrameLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Found by id at construction, so the layout must contain m_v_container.
        this.container = root.findViewById(R.id.m_v_container);
    }

    /** The binder mapper of this binding's module (as ActivityFatherBinding's): it makes the binding for layout m_v. */
    public static class Mapper extends ActivityFatherBinding.Mapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // The class is abstract, hence the empty anonymous subclass; any other layout id gives
            // null.
            return layoutId == R.layout.m_v ? new FrameLayoutBinding(component, view) {} : null;
        }
    }
}
