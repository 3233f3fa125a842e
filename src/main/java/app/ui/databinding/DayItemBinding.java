/*
 * Binds a six-slot day-row layout: slot 0 is the root LinearLayoutCompat and slots 1–5 are child
 * views handed to HourlyItemBinding. No variables are bound, so the dirty flag only flips between
 * set by invalidateAll and cleared by executeBindings.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public class DayItemBinding extends HourlyItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayoutCompat rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices the three-argument constructor reads, e.g. slot
        // 3 is cast to AppCompatTextView and slot 4 becomes titleText.
        sViewsWithIds.put(R.id.ot8, 1);
        sViewsWithIds.put(R.id.m_h, 2);
        sViewsWithIds.put(R.id.fm8, 3);
        sViewsWithIds.put(R.id.s0_, 4);
        sViewsWithIds.put(R.id.x2, 5);
    }

    public DayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array from the root's view tree; sIncludes is null
        // because this layout includes no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The -1 set above is replaced with 1 here, which schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is written; clearing the flag is what makes hasPendingBindings return false
     * afterwards.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
