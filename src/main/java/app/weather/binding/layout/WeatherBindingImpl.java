/*
 * Binds the weather layout, which declares no variables. The constructor collects the root and
 * four child views into an array and passes the four TextViews to WeatherBinding. It then tags the
 * root with this binding and marks it dirty. executeBindings only clears the dirty flag.
 */
package app.weather.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public class WeatherBindingImpl extends WeatherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ftn, 1);
        viewIds.put(R.id.vp5, 2);
        viewIds.put(R.id.erg, 3);
        viewIds.put(R.id.ii6, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public long dirtyFlags = -1L;

    public WeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root plus the four ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public WeatherBindingImpl(DataBindingComponent bindingComponent, View root,
                         Object[] bindings
            ) {
        // A field count of 0 means nothing is observed. By slot, erg becomes content, ii6 becomes
        // hint, vp5 becomes more and ftn becomes refresh.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        mboundView0 = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared after mapping, then setRootTag stores this binding on
        // the root.
        mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending stays true from construction or invalidateAll until executeBindings zeroes
            // the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the only work done, since no view values are bound.
            this.dirtyFlags = 0;
        }

    }
}
