/*
 * Concrete binding for R.layout.pc_. The public constructor has ViewDataBinding.mapBindings gather
 * the root and three child views into an array, which the private constructor unpacks into
 * TabsBinding's fields. The dirtyFlags word carries the rebind cycle: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it without touching
 * any view.
 */
package app.binding.weather.layout3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pineapple.weather.R;

public class TabsBindingImpl extends TabsBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Starts at -1, nonzero, so the binding counts as pending before invalidateAll sets 1.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        INCLUDES = null;
        viewIdMap = new SparseIntArray();
        // Slot 0 is the root; g_8 takes 1, cfd 2 and x2f 3, the indexes the constructor casts
        // from.
        viewIdMap.put(R.id.g_8, 1);

        viewIdMap.put(R.id.cfd, 2);

        viewIdMap.put(R.id.x2f, 3);

    }

    public TabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, viewIdMap));
    }

    private TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots are passed in reverse of the id map: bindings[3] is the TabLayout, [2] the
        // FrameLayout, [1] the ViewPager2, matching TabsBinding's parameter order.
        super(bindingComponent, root, 0, (TabLayout) bindings[3], (FrameLayout) bindings[2], (ViewPager2) bindings[1]);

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
        // With localFieldCount 0 nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing the value.
        boolean variableSet = true;
        return variableSet;

    }
}
