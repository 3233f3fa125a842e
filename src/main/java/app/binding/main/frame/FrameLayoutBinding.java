package app.binding.main.frame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the home page layout (m_v): the container of its one card slot. */
public abstract class FrameLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    protected FrameLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
