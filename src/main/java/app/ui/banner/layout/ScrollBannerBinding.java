/*
 * Concrete binding for layout ra0, whose root is a NestedScrollView holding the four FrameLayouts;
 * it has no variables, so binding only clears a dirty flag.
 */
package app.ui.banner.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

import app.core.base.databinding.ActivityFatherBinding;

public class ScrollBannerBinding extends BannerBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    /**
     * Dirty bits: -1 until construction calls invalidateAll, 1 when a rebind is pending, 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final NestedScrollView scrollView;

    static {
        // Slots 1 to 4 of the bindings array are filled from these view ids, in the order the base
        // constructor expects; slot 0 is the root.
        viewIdsMap.put(R.id.bnw, 1);
        viewIdsMap.put(R.id.heg, 2);
        viewIdsMap.put(R.id.i22, 3);
        viewIdsMap.put(R.id.dvk, 4);
    }

    public ScrollBannerBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Maps a tree of 5 slots, the root plus the four containers.
        this(component, view, mapBindings(component, view, 5, includedLayouts, viewIdsMap));
    }

    public ScrollBannerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2], (FrameLayout) bindings[3],
                (FrameLayout) bindings[4]);
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the tag used to locate the root, then tags the root with this binding and
        // schedules a first rebind.
        this.scrollView.setTag(null);
        setRootTag(view);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as handled without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /** The binder mapper of this binding's module (as ActivityFatherBinding's): it makes the binding for layout ra0. */
    public static class Mapper extends ActivityFatherBinding.Mapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // Builds this binding only for layout ra0 and returns null for any other id.
            return layoutId == R.layout.ra0 ? new ScrollBannerBinding(component, view) : null;
        }
    }
}
