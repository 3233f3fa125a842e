/*
 * Concrete binding for the weather item that finds its five views once and binds no variables. The
 * public constructor collects the views into a five-slot array through mapBindings. Slots 1 to 4
 * come from sViewsWithIds and slot 0 is the root. The private constructor casts the slots into the
 * parent's fields and also keeps a private reference to the root. Dirty flags trigger
 * requestRebind, and executeBindings clears them.
 */
package app.main.ui.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pineapple.weather.R;

public class WeatherItemBindingImpl extends WeatherItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match a cast below: suh is the icon, ki6 is weatherText, zi6 is
        // aqiText and o7b is the divider.
        sViewsWithIds.put(R.id.suh, 1);
        sViewsWithIds.put(R.id.ki6, 2);
        sViewsWithIds.put(R.id.zi6, 3);
        sViewsWithIds.put(R.id.o7b, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public WeatherItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WeatherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root ConstraintLayout has no public field, so it is kept here so its tag can be
        // cleared before setRootTag.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
