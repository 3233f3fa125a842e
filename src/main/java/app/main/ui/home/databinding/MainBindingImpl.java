/*
 * Concrete binding for the main layout that finds its views once and holds no variables. The
 * public constructor calls mapBindings with three slots, and the private constructor casts those
 * slots into the parent's fields. Slot 0 is the root, while slots 1 and 2 are located through
 * sViewsWithIds. Dirty flags trigger requestRebind, and executeBindings only clears them.
 */
package app.main.ui.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pineapple.weather.R;

public class MainBindingImpl extends MainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts below: R.id.gfz fills slot 1 as the ViewPager
        // and R.id.vwz fills slot 2 as the BottomNavigationView.
        sViewsWithIds.put(R.id.gfz, 1);
        sViewsWithIds.put(R.id.vwz, 2);
    }

    /**
     * Starts with all bits set so a new binding reports pending work; invalidateAll narrows it to
     * bit 1.
     */
    private long mDirtyFlags = -1L;

    public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ViewPager) bindings[1]
            );
        // Clears the root's layout tag before setRootTag links the root view to this binding.
        this.mainLayout.setTag(null);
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
