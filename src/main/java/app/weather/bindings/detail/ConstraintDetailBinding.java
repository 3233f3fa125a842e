/*
 * Concrete binding for a ConstraintLayout root holding two TextViews. The public constructor asks
 * mapBindings to collect views into a three-slot array, and the array constructor hands slots 1
 * and 2 to DetailLayoutBinding and keeps slot 0 as the root. It has no variables or observed
 * fields, so binding only clears the pending flags.
 */
package app.weather.bindings.detail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public class ConstraintDetailBinding extends DetailLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each child view id to its slot in the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tx3, 1);
    sViewsWithIds.put(R.id.no9, 2);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // General

  public long pendingFlags = -1L;

  public ConstraintDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a rebind as pending; hasPendingBindings reports true until executeBindings resets
        // the flags to 0.
        pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable  Object variable)  {
    
      // Accepts every variable id without storing the value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.pendingFlags = 0;
    }
  }

  public ConstraintDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // binding invalidateALl
    invalidateAll();
  }

}
