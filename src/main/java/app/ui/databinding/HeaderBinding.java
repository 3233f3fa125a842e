/*
 * Abstract data-binding class for the ty5 layout that holds its icon image view and label text
 * view. CityPanelBinding and SearchBarBinding each reach it as an included layout.
 * HeaderBindingImpl fills the two fields from mapped view slots 1 and 2.
 */
package app.ui.databinding;

import com.pineapple.weather.R;

public abstract class HeaderBinding
	extends androidx.databinding.ViewDataBinding
{

// PUBLIC ======================================

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatImageView iconView;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView labelView;

	@androidx.annotation.NonNull
	public static HeaderBinding inflate(
		@androidx.annotation.NonNull final android.view.LayoutInflater inflater ,
		@androidx.annotation.Nullable final android.view.ViewGroup root ,
		final boolean _0
	)
	{
		// Supplies the default DataBindingComponent; _0 is the attach-to-root flag.
		return HeaderBinding.inflate(
			inflater,
			root,
			_0,
			androidx.databinding.DataBindingUtil.getDefaultComponent()
		);
	}

	@androidx.annotation.NonNull
	@Deprecated
	public static HeaderBinding inflate(
		@androidx.annotation.NonNull final android.view.LayoutInflater inflater ,
		@androidx.annotation.Nullable final android.view.ViewGroup root ,
		final boolean _0 ,
		@androidx.annotation.Nullable final Object component
	)
	{
		// The result is cast to HeaderBinding, which throws if the binding created for ty5 is of
		// another type.
		return (HeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(
			inflater,
			R.layout.ty5,
			root,
			_0,
			component
		);
	}

// INIT --------------------------------------------------------------------

	public HeaderBinding(
		final Object __0 ,
		final android.view.View __1 ,
		final int __2 ,
		final androidx.appcompat.widget.AppCompatImageView img ,
		final androidx.appcompat.widget.AppCompatTextView title
	)
	{
		// The img argument becomes iconView and title becomes labelView; the first three arguments
		// go unchanged to ViewDataBinding.
		super(
			__0 ,
			__1 ,
			__2
		);
		this.iconView = img;
		this.labelView = title;
	}

}
