/*
 * Binds a detail screen whose layout includes a header layout, treating that nested HeaderBinding
 * as observable local field 0. Invalidation, pending checks, execution and lifecycle-owner changes
 * are each passed on to the header as well. Dirty bits use 2 for a full invalidation and 1 for a
 * change reported by the header.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.generated.BrId;

import com.pineapple.weather.R;

public class WeatherDetailBinding extends SearchBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the ConstraintLayout, includes the ty5 layout; the three ids below map to slots
        // 3–5.
        sIncludes.setIncludes(1, new String[]{}, new int[]{}, new int[]{R.layout.ty5});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a5_, 3);
        sViewsWithIds.put(R.id.s0_, 4);
        sViewsWithIds.put(R.id.rib, 5);
    }

    public WeatherDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public WeatherDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the parent as the outer LinearLayoutCompat, slot 2 is the included
        // HeaderBinding, and slot 1 is kept here as rootLayout; one observable local field is
        // declared for the header.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[4], (EditText) bindings[3],
                (RecyclerView) bindings[5], (HeaderBinding) bindings[2], (LinearLayoutCompat) bindings[0]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Registers the header as a child binding; this precedes invalidateAll, which also reaches
        // into the header.
        setContainedBinding(this.headerBinding);
        this.containerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work is reported when either this binding or the included header still has
        // unapplied changes.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((HeaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(HeaderBinding headerBinding, int fieldId) {
        // Only a whole-object change on the header sets bit 1; any other field id is ignored and
        // reported as not handled.
        if (fieldId == BrId._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Own flags are cleared first, then any pending header bindings run; no view of this
        // layout is bound directly.
        executeBindingsOn(headerBinding);
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
