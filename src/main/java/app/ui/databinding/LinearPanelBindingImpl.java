/*
 * Concrete WeatherListBinding whose layout root is a single LinearLayoutCompat; no child views are
 * bound and it has no variables or observed fields. Its binding pass only clears a one-bit dirty
 * mask. invalidateAll sets that bit, and the constructor calls it after mapping the root.
 */
package app.ui.databinding;

import androidx.annotation.Nullable;

public class LinearPanelBindingImpl
	extends WeatherListBinding
{

// PUBLIC ======================================

// ViewDataBinding --------------------------------------------------------------------

	@Override
	public void executeBindings()
	{
		synchronized( this )
		{
			// Clearing the mask is the whole pass, because nothing here is bound.
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized( this )
		{
			if( dirtyFlags != 0 )
			{
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized( this )
		{
			// Setting the one bit and requesting a rebind is the only effect.
			dirtyFlags = 0x1L;
		}

		requestRebind();
	}

	@Override
	public boolean onFieldChange(
		final int dirtyFlags ,
		final Object object,
		final int localFieldId
	)
	{
		// Always false, because zero local fields are registered.
		return false;
	}

	@Override
	public boolean setVariable(
		final int variableId ,
		@androidx.annotation.Nullable final Object variable
	)
	{
		return true;
	}

// ATTR --------------------------------------------------------------------

	public long dirtyFlags = -1L;

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

// INIT --------------------------------------------------------------------

	public LinearPanelBindingImpl(
		@androidx.annotation.Nullable final androidx.databinding.DataBindingComponent component ,
		@androidx.annotation.NonNull final android.view.View root
	)
	{
		// One slot only, for the root view.
		this(
			component,
			root,
			androidx.databinding.ViewDataBinding.mapBindings(
				component,
				root,
				1,
				sIncludes,
				sViewsWithIds
			)
		);
	}

	public LinearPanelBindingImpl(
		final androidx.databinding.DataBindingComponent component ,
		final android.view.View root,
		final Object[] i
	)
	{
		super(
			component,
			root,
			0
		);
		// Slot 0 must be a LinearLayoutCompat, or this cast throws.
		this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) i[ 0] ;
		this.rootLayout.setTag(
			null
		);

		this.setRootTag( root );

		this.invalidateAll();
	}

	static
	{
		// Nothing is included and no ids are mapped, so mapBindings fills only the root slot.
		sIncludes = null ;

		sViewsWithIds = null;
	}

}
