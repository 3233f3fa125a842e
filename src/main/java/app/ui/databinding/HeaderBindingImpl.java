/*
 * Concrete binding for the ty5 layout with no variables, observed fields or expressions, so a
 * binding pass only clears its dirty mask. The constructor maps three view slots and casts slots 1
 * and 2 into the icon and label. It ends with invalidateAll so that a pass is requested.
 */
package app.ui.databinding;

import androidx.annotation.Nullable;

import com.pineapple.weather.R;

public class HeaderBindingImpl
	extends HeaderBinding
{

// PUBLIC ======================================

// ViewDataBinding --------------------------------------------------------------------

	@Override
	public void executeBindings()
	{
		synchronized( this )
		{
			// Clearing the mask is the whole pass, because there are no expressions to evaluate.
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
			// One bit is enough because the only state this mask records is everything dirty.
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
		// Always false, because this binding registers zero local fields and so has no field
		// changes to react to.
		return false;
	}

	@Override
	public boolean setVariable(
		final int variableId ,
		@androidx.annotation.Nullable final Object variable
	)
	{
		// Accepts any id and keeps nothing.
		return true;
	}

// ATTR --------------------------------------------------------------------

	public long dirtyFlags = -1L;

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	@androidx.annotation.NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

// INIT --------------------------------------------------------------------

	public HeaderBindingImpl(
		@androidx.annotation.Nullable final androidx.databinding.DataBindingComponent component ,
		@androidx.annotation.NonNull final android.view.View root
	)
	{
		// Three slots: the root plus the two ids registered in the static block.
		this(
			component,
			root,
			androidx.databinding.ViewDataBinding.mapBindings(
				component,
				root,
				3,
				sIncludes,
				sViewsWithIds
			)
		);
	}

	public HeaderBindingImpl(
		final androidx.databinding.DataBindingComponent component ,
		final android.view.View root,
		final Object[] i
	)
	{
		// The 0 is the local field count, which is why onFieldChange can ignore its arguments.
		super(
			component,
			root,
			0,
			(androidx.appcompat.widget.AppCompatImageView) i[ 1] ,
			(androidx.appcompat.widget.AppCompatTextView) i[ 2] 
		);
		// Slot 0 is the root ConstraintLayout; its tag is cleared once mapping is done.
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) i[ 0] ;
		this.rootLayout.setTag(
			null
		);

		this.setRootTag( root );

		this.invalidateAll();
	}

	static
	{
		// The ty5 layout includes no other layouts.
		sIncludes = null ;

		sViewsWithIds = new android.util.SparseIntArray();
		// stj fills slot 1, the icon, and zqq fills slot 2, the label; these are the slots the
		// constructor casts.
		sViewsWithIds.put(
			R.id.stj,
			1
		);
		sViewsWithIds.put(
			R.id.zqq,
			2
		);
	}

}
