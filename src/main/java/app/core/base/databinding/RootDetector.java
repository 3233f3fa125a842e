/*
 * Binds the toolbar layout's back button and title to public fields, in the data-binding library's
 * own form. The views are found by mapBindings through an id-to-slot table. The dirty flags follow
 * the usual cycle: invalidateAll marks the binding dirty, requestRebind schedules the pass, and
 * executeBindings clears the flags without setting anything on the views. The nested Mapper builds
 * this binding for the toolbar layout.
 */
package app.core.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

/** Binding of layout component_toolbar (back button and title), written as the data-binding compiler would. */
public class RootDetector extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is the root, so the table starts at
     * 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.component_toolbar_back, 1);
        sViewsWithIds.put(R.id.component_toolbar_title, 2);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleView;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public RootDetector(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root at index 0, the back button at 1 and the title at 2,
        // matching the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RootDetector(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backButton = (ImageView) bindings[1];
        titleView = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single set bit is enough to mark the binding dirty, because executeBindings reads
            // no particular bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings, since the
            // constructor calls invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /** The binder mapper of this binding's module (as ActivityFatherBinding's): it makes the binding for component_toolbar. */
    public static class Mapper extends ActivityFatherBinding.Mapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // Any layout other than the toolbar gives null. The inherited array form also calls
            // this override, so a single-view array with the toolbar layout yields this binding
            // too.
            return layoutId == R.layout.component_toolbar ? new RootDetector(component, view) : null;
        }
    }
}
