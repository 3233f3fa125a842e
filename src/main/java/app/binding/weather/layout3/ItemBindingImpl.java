/*
 * Concrete binding for R.layout.s2y. The public constructor has ViewDataBinding.mapBindings
 * collect the root and two child views into an array, and the private constructor hands them to
 * ItemBinding. A single dirtyFlags word drives the rebind cycle: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reads it, and executeBindings clears it without updating
 * any view.
 */
package app.binding.weather.layout3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public class ItemBindingImpl extends ItemBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Starts at -1, which is nonzero, so the binding counts as pending even before invalidateAll
     * sets 1.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        INCLUDES = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, so suh lands at 1 and
        // ki6 at 2, matching the casts below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.suh, 1);

        viewIdMap.put(R.id.ki6, 2);

    }
    public ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, viewIdMap));
    }

    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag, read during the mapper's check, before setRootTag links
        // this binding to the view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no observable fields are registered, so no change triggers a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing the value.
        boolean variableSet = true;
        return variableSet;

    }
}
