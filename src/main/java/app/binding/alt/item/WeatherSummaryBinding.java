/*
 * Concrete binding for the item layout. It maps four view ids plus the root into slots, hands them
 * to the base class and tracks one dirty flag. executeBindings writes nothing to the views, so a
 * rebind only clears the pending state.
 */
package app.binding.alt.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public class WeatherSummaryBinding extends WeatherItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slot 0 holds the root, so these ids take slots 1 to 4, and mapBindings is asked for five
        // slots to match.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nmn, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.t47, 3);
        viewIdMap.put(R.id.sk8, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public WeatherSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    /**
     * Slot order decides the fields: primaryText receives slot 4 (sk8) and secondaryText receives
     * slot 2 (title).
     */
    public WeatherSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0,
                (TextView) views[4],
                (TextView) views[3],
                (TextView) views[1],
                (TextView) views[2]);
        this.rootLayout = (ConstraintLayout) views[0];
        // Clears the root's layout tag before setRootTag records this binding on the view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The flag is set under the lock first, so the scheduled rebind sees pending work.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variable id and does not store the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
