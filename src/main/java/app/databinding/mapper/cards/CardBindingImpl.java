/*
 * Concrete card binding that fills CardBinding's view fields from an inflated tree. The public
 * constructor runs mapBindings over 6 slots: slot 0 is the root and slots 1 to 5 are the views
 * listed in sViewsWithIds. The private constructor then casts each slot into its superclass field.
 * The binding observes no variables or fields, so a rebind only clears mDirtyFlags.
 */
package app.databinding.mapper.cards;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public class CardBindingImpl extends CardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View id to slot index; for example, slot 2 becomes iconView and slot 1 becomes container in
   * the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.eas, 1);
    sViewsWithIds.put(R.id.he2, 2);
    sViewsWithIds.put(R.id.arh, 3);
    sViewsWithIds.put(R.id.qj_, 4);
    sViewsWithIds.put(R.id.est, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  // Non-zero while bindings are pending
  private long mDirtyFlags = -1L;
  public CardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 slots are the root plus the five ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, consistent with onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared once the binding is matched, and setRootTag then links root to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit used; executeBindings resets mDirtyFlags to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use when they write
      // mDirtyFlags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      mDirtyFlags = 0;
    }
  }
}
