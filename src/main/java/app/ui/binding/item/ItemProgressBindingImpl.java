/*
 * Concrete binding for R.layout.ucf without variables or expressions. The constructor maps six
 * slots from the view tree, passes five of them to ItemProgressBinding and keeps the
 * ConstraintLayout root in its own field. After that only the dirty flag changes: invalidateAll
 * sets it and executeBindings clears it without touching any view.
 */
package app.ui.binding.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public class ItemProgressBindingImpl extends ItemProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The five ids fill slots 1 to 5, and slot 0 is the root, which gives the count of 6
        // passed to mapBindings.
        sViewsWithIds.put(R.id.qw2, 1);
        sViewsWithIds.put(R.id.lz7, 2);
        sViewsWithIds.put(R.id.lfj, 3);
        sViewsWithIds.put(R.id.zf1, 4);
        sViewsWithIds.put(R.id.kv1, 5);
    }
    @NonNull
    private final ConstraintLayout root;

    /**
     * Starts with all bits set, so a pending rebind is reported from construction on.
     */
    private long mDirtyFlags = -1L;

    public ItemProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order of badge, image, label, progress and
        // status, so progress takes slot 5 and status slot 4, matching R.id.kv1 and R.id.zf1.
        super(bindingComponent, root, 0
            , (com.zenrevo.media.InsetLogView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's inflation tag is cleared, and then setRootTag records this binding on the
        // root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; requestRebind arranges for executeBindings to
                // run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted without a value being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the only work done, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
