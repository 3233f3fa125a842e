/*
 * Concrete binding for the gdr layout with no variables and no observed fields. Views are found
 * once by mapBindings and handed to ItemBinding. The work left is tracking the dirty flag:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding.main.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public class ItemBindingImpl extends ItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each ID maps to its slot in the bindings array; slot 0 is reserved for the root
    // ConstraintLayout.
    sViewsWithIds.put(R.id.nmn, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.t47, 3);
    sViewsWithIds.put(R.id.sk8, 4);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, so a binding counts as pending before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover the root at index 0 plus the four IDs at indexes 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (sk8) becomes firstText and slot 2 (title) becomes secondText; slots 3 and 1 fill the
    // other two parameters.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag was only needed for the mapper's check; setRootTag then links the root view
    // to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one flag bit is used, because the layout has no variables to track separately.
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
    // Reports success for any variable ID, though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, matching the local field count of 0 passed to the superclass.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing under the same lock keeps hasPendingBindings consistent with a concurrent
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
