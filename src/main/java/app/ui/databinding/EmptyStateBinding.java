/*
 * Abstract data-binding class for the lt_ layout whose only stored fields are a message text view
 * and a divider view. Both inflate overloads end in ViewDataBinding.inflateInternal; the
 * three-argument overload supplies the default DataBindingComponent.
 */
package app.ui.databinding;

import com.pineapple.weather.R;

public abstract class EmptyStateBinding
	extends androidx.databinding.ViewDataBinding
{

// PUBLIC ======================================

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView messageView;

	@androidx.annotation.NonNull
	public final android.view.View dividerView;

	@androidx.annotation.NonNull
	public static EmptyStateBinding inflate(
		@androidx.annotation.NonNull final android.view.LayoutInflater inflater ,
		@androidx.annotation.Nullable final android.view.ViewGroup root ,
		final boolean _0
	)
	{
		// _0 is the attach-to-root flag and is passed through unchanged.
		return EmptyStateBinding.inflate(
			inflater,
			root,
			_0,
			androidx.databinding.DataBindingUtil.getDefaultComponent()
		);
	}

	@androidx.annotation.NonNull
	@Deprecated
	public static EmptyStateBinding inflate(
		@androidx.annotation.NonNull final android.view.LayoutInflater inflater ,
		@androidx.annotation.Nullable final android.view.ViewGroup root ,
		final boolean _0 ,
		@androidx.annotation.Nullable final Object component
	)
	{
		// The binding created for lt_ must extend EmptyStateBinding, or this cast throws
		// ClassCastException.
		return (EmptyStateBinding) androidx.databinding.ViewDataBinding.inflateInternal(
			inflater,
			R.layout.lt_,
			root,
			_0,
			component
		);
	}

// INIT --------------------------------------------------------------------

	public EmptyStateBinding(
		final Object __0 ,
		final android.view.View __1 ,
		final int __2 ,
		final android.view.View icon ,
		final androidx.appcompat.widget.AppCompatTextView message ,
		final android.view.View footer_divider
	)
	{
		// __0, __1 and __2 are the component, the root view and the local field count, and are
		// passed unchanged to ViewDataBinding.
		super(
			__0 ,
			__1 ,
			__2
		);
		this.messageView = message;
		this.dividerView = footer_divider;
	}

}
