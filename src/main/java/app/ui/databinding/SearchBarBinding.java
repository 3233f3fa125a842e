/*
 * Abstract data-binding class for the c6_ layout. It holds the search icon, the text input, the
 * result RecyclerView, the content container and the binding of a nested header layout. It is the
 * search binding included in the city panel, whose binding forwards invalidation, pending checks
 * and the lifecycle owner to it.
 */
package app.ui.databinding;

import android.widget.EditText;

import com.pineapple.weather.R;

public abstract class SearchBarBinding
	extends androidx.databinding.ViewDataBinding
{

// PUBLIC ======================================

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatImageView iconView;

	@androidx.annotation.NonNull
	public final EditText inputView;

	@androidx.annotation.NonNull
	public final androidx.recyclerview.widget.RecyclerView resultList;

	/**
	 * Binding of the header layout included inside this search layout, separate from the city
	 * panel's own header.
	 */
	@androidx.annotation.NonNull
	public final HeaderBinding headerBinding;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.LinearLayoutCompat containerView;

	@androidx.annotation.NonNull
	public static SearchBarBinding inflate(
		@androidx.annotation.NonNull final android.view.LayoutInflater inflater ,
		@androidx.annotation.Nullable final android.view.ViewGroup root ,
		final boolean _0
	)
	{
		// Supplies the default DataBindingComponent; _0 is the attach-to-root flag.
		return SearchBarBinding.inflate(
			inflater,
			root,
			_0,
			androidx.databinding.DataBindingUtil.getDefaultComponent()
		);
	}

	@androidx.annotation.NonNull
	@Deprecated
	public static SearchBarBinding inflate(
		@androidx.annotation.NonNull final android.view.LayoutInflater inflater ,
		@androidx.annotation.Nullable final android.view.ViewGroup root ,
		final boolean _0 ,
		@androidx.annotation.Nullable final Object component
	)
	{
		// The binding created for c6_ must extend SearchBarBinding, or this cast throws.
		return (SearchBarBinding) androidx.databinding.ViewDataBinding.inflateInternal(
			inflater,
			R.layout.c6_,
			root,
			_0,
			component
		);
	}

// INIT --------------------------------------------------------------------

	public SearchBarBinding(
		final Object __0 ,
		final android.view.View __1 ,
		final int __2 ,
		final androidx.appcompat.widget.AppCompatImageView search_icon ,
		final EditText search_input ,
		final androidx.recyclerview.widget.RecyclerView list ,
		final HeaderBinding headerBinding ,
		final androidx.appcompat.widget.LinearLayoutCompat search_content
	)
	{
		super(
			__0 ,
			__1 ,
			__2
		);
		// Constructor arguments map to fields as follows: search_icon to iconView, search_input to
		// inputView, list to resultList and search_content to containerView.
		this.iconView = search_icon;
		this.inputView = search_input;
		this.resultList = list;
		this.headerBinding = headerBinding;
		this.containerView = search_content;
	}

}
