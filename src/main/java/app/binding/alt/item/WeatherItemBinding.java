/*
 * Abstract data-binding base for one item layout: it keeps two of the layout's text views as
 * fields and offers inflate helpers that inflate R.layout.gql through the data-binding runtime,
 * with subclasses supplying the mapped views.
 */
package app.binding.alt.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class WeatherItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Subclasses must pass their views in this argument order; the component, root view and local
     * field count go straight to ViewDataBinding.
     */
    public WeatherItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView detailText, TextView title, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so callers without a custom component need not
        // use the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; root and attachToRoot
        // behave as they do for LayoutInflater.inflate.
        return inflateInternal(inflater, R.layout.gql, root, attachToRoot, component);
    }
}
