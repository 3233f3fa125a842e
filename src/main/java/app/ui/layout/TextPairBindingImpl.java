/*
 * Binds layout R.layout.mwx without any variables. mapBindings gathers the root and two id-mapped
 * text views into an array, and the second constructor casts them into fields. It then clears the
 * root's tag, stores this binding on the root and requests a first rebind. executeBindings only
 * clears the dirty flag, because nothing is bound.
 */
package app.ui.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public class TextPairBindingImpl extends TextPairBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view id to a bindings slot; slot 0 is the root layout and has no entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // non-zero while a rebind is pending
    public long dirtyFlags = -1;

    /**
     * Held from slot 0 of the bindings array.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    static {
        sViewsWithIds.put(R.id.aqw, 1);
        sViewsWithIds.put(R.id.u84, 2);
    }

    public TextPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root plus the two ids mapped to slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (R.id.u84) becomes primaryText and slot 1 (R.id.aqw) becomes secondaryText,
        // matching sViewsWithIds.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // The tag is cleared after mapping; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after every field is set, so the requested rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the initial -1 as the only dirty bit.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock shared with invalidateAll, and no view is
            // updated.
            dirtyFlags = 0;
        }
    }
}
