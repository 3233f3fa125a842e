/*
 * Builds the concrete list binding. mapBindings finds the root, the title and the RecyclerView
 * once, and the constructor passes them to ListLayoutBinding. A synchronized dirty-flag word
 * tracks pending work. Since no variables or observed fields exist, executeBindings only clears
 * the flag and onFieldChange always returns false.
 */
package app.binding.weather.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pineapple.weather.R;

public class ListLayoutBindingImpl extends ListLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // R.id.j99 fills slot 1, which becomes the title, and R.id.l70 fills slot 2, which becomes the
    // list. Slot 0 is the root view.
    sViewsWithIds.put(R.id.j99, 1);
    sViewsWithIds.put(R.id.l70, 2);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout mboundView0;

  public ListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the array size: the root plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match sViewsWithIds: slot 1 is cast to TextView and slot 2 to RecyclerView.
    // If the layout gives those ids other view types, this throws ClassCastException.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starting dirty keeps hasPendingBindings true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag bit is enough because the layout has no variables to track separately.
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
    // Every variable id is reported as accepted, although no field stores the value.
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
        // No expressions are bound, so clearing the flag is the entire rebind.
        mDirtyFlags = 0;
    }
  }
}
