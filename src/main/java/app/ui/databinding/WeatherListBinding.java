/*
 * Abstract data-binding class for the ggn layout that exposes no view fields. CityFragment's
 * constructor uses the same layout id, and LinearPanelBindingImpl is a concrete subclass.
 */
package app.ui.databinding;

import com.pineapple.weather.R;

public abstract class WeatherListBinding
	extends androidx.databinding.ViewDataBinding
{

// PUBLIC ======================================

	@androidx.annotation.NonNull
	public static WeatherListBinding inflate(
		@androidx.annotation.NonNull final android.view.LayoutInflater inflater ,
		@androidx.annotation.Nullable final android.view.ViewGroup root ,
		final boolean __root
	)
	{
		// Supplies the default DataBindingComponent; __root is the attach-to-root flag.
		return
		WeatherListBinding.inflate(
			inflater,
			root,
			__root,
			androidx.databinding.DataBindingUtil.getDefaultComponent()
		);
	}

	@androidx.annotation.NonNull
	@Deprecated
	public static WeatherListBinding inflate(
		@androidx.annotation.NonNull final android.view.LayoutInflater inflater ,
		@androidx.annotation.Nullable final android.view.ViewGroup root ,
		final boolean __root ,
		@androidx.annotation.Nullable final Object component
	)
	{
		// The binding created for ggn must extend WeatherListBinding, or this cast throws.
		return (WeatherListBinding) androidx.databinding.ViewDataBinding.inflateInternal(
			inflater,
			R.layout.ggn,
			root,
			__root,
			component
		);
	}

// INIT --------------------------------------------------------------------

	public WeatherListBinding(
		final Object component ,
		final android.view.View root ,
		final int localFieldCount
	)
	{
		// localFieldCount is passed straight to ViewDataBinding; LinearPanelBindingImpl gives 0.
		super(
			component,
			root,
			localFieldCount
		);
	}

}
