/*
 * Concrete binding for the ffb layout, created by AppDataBinderMapper once the root tag matches.
 * The first constructor has mapBindings collect three views, the root plus the two ids in viewIds,
 * and the second constructor reads them from that array by index. No variables are bound, so
 * dirtyFlags only records whether a rebind is pending, and executeBindings just clears it.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public class FfbBindingImpl extends AbstractFfbBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	@Nullable
	public static final SparseIntArray viewIds;

	static {
		includedLayouts = null;
		viewIds = new SparseIntArray();
		// Values 1 and 2 are the array slots mapBindings fills for these ids; slot 0 holds the
		// root, which is why the constructor asks for 3.
		viewIds.put(R.id.bx6, 1);
		viewIds.put(R.id.qvq, 2);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Starts at -1 (all bits set), so a new binding reports pending bindings until executeBindings
	 * runs.
	 */
	public long dirtyFlags = -1L;

	public FfbBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIds));
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts as pending, whether -1 from construction or 1 from
			// invalidateAll.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	public FfbBindingImpl(DataBindingComponent component, View root, Object[] objects) {
		super(component, root, 0, (androidx.appcompat.widget.AppCompatImageView) objects[1]
				, (androidx.appcompat.widget.AppCompatTextView) objects[2]
		);
		rootLayout = (ConstraintLayout) objects[0];
		// Clears the tag that was used for matching, then setRootTag attaches this binding to the
		// root view.
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variableValue) {
		// Reports every variable id as accepted without storing the value.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Zero observable fields were passed to super, so no field change triggers a rebind.
		return false;
	}

}
