/*
 * Concrete WeatherBinding that finds its views by id and keeps one dirty-flag word to show whether
 * a rebind is pending. The public constructor lets mapBindings gather the views into a four-slot
 * array, passes the slots to the parent in field order, then invalidates. A new instance therefore
 * reports pending bindings until executeBindings resets the flags. With no variables declared,
 * binding never changes the views.
 */
package app.ui.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pineapple.weather.R;

public class WeatherDetailBinding extends WeatherBinding {
  @Nullable
  public static final IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Initialised to -1, all bits set, so hasPendingBindings is true even before the constructor's
   * invalidateAll runs.
   */
  public long mDirtyFlags = -1;

  // view ids mapped to their index in the bindings array
  static {
    // Slot 0 is reserved for the root view, so these ids take slots 1 to 3, in the same order as
    // the casts in the array constructor.
    viewIdMap.put(R.id.nr3, 1);
    viewIdMap.put(R.id.v54, 2);
    viewIdMap.put(R.id.fv8, 3);
  }

  public WeatherDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 is one slot for the root plus the three mapped ids; a layout lacking an id leaves
    // its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag under the lock pairs with the locked read in hasPendingBindings and the
        // locked reset in executeBindings.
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
    boolean variableSet = true;
      // Every variableId is reported as set although nothing is stored.
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flags are reset, so after this call hasPendingBindings returns false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public WeatherDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    // The root's layout tag is cleared before setRootTag attaches this binding to the view, and
    // invalidateAll then schedules the first pass.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
