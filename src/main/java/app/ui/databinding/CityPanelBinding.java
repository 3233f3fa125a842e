/*
 * Abstract data-binding class for the ifh layout that exposes text views, a list and the bindings
 * of two included layouts as final fields. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which returns the binding the data-binding mapper creates for
 * that layout. CityPanelBindingImpl maps the inflated views into slots and passes them into this
 * constructor.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.util.view.AutoStateInsetView;
import com.pineapple.weather.R;

public abstract class CityPanelBinding
    extends ViewDataBinding
{

// PUBLIC ======================================

    @NonNull
    public final AppCompatTextView  footerView;

    /**
     * This is the binding of the included header layout; the subclass registers it as a contained
     * binding, so it is rebound together with this one.
     */
    @NonNull
    public final HeaderBinding      headerBinding;

    @NonNull
    public final RecyclerView       listView;

    /**
     * Binding of the included search layout, which holds a HeaderBinding of its own.
     */
    @NonNull
    public final SearchBarBinding   searchBinding;

    @NonNull
    public final AppCompatTextView  titleView;

    @NonNull
    public static CityPanelBinding inflate
    (
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup     root,
        boolean                 __root
    )
    {
        // Uses the app-wide default DataBindingComponent; __root tells inflation whether to attach
        // the new view to root.
        return inflate(
            inflater,
            root,
            __root,
            DataBindingUtil.getDefaultComponent()
        );
    }

    @NonNull
    @Deprecated
    public static CityPanelBinding inflate
    (
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup     root,
        boolean                 __root,
        @Nullable Object        component
    )
    {
        // The cast is required because inflateInternal is declared to return the base
        // ViewDataBinding type.
        return (CityPanelBinding) ViewDataBinding.inflateInternal
        (
            inflater,
            R.layout.ifh,
            root,
            __root,
            component
        );
    }

// INIT --------------------------------------------------------------------

    public CityPanelBinding(Object _component, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatTextView sub, HeaderBinding headerBinding, RecyclerView list, SearchBarBinding searchBinding, AppCompatTextView empty, AutoStateInsetView content) {
        // _localFieldCount is the number of observable local fields the base class tracks; the
        // subclass passes 2, one each for the search and header bindings.
        super(_component, _root, _localFieldCount);
        this.titleView = sub;
        this.headerBinding = headerBinding;
        this.listView = list;
        this.searchBinding = searchBinding;
        this.footerView = empty;
    }

}
