/*
 * Finds the page's views through the data-binding mapBindings pass and hands the toolbar and
 * container to ToolbarPageBinding. No variables or observables exist, so every binding hook below
 * is a no-op.
 */
package app.databinding4.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;

import com.pineapple.weather.R;

import core.shared.widget.binding.ToolbarPageBinding;

/** Binding of the toolbar page layout (zz1) that the binder mapper makes: its toolbar and fragment container. */
public class LayoutBinding9 extends ToolbarPageBinding {
    /**
     * Maps each view id to the index that mapBindings fills in the bindings array: the toolbar
     * goes to 1 and the container to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.zz1_toolbar, 1);
        sViewsWithIds.put(R.id.zz1_container, 2);
    }

    public LayoutBinding9(@Nullable DataBindingComponent bindingComponent, View root) {
        // An array of 3 holds indices 0 to 2, so both mapped indices fit. A view the pass does not
        // find leaves its entry null, and that null is passed on through the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (FrameLayout) bindings[2]);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
