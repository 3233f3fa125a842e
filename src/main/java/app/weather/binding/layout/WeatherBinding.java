package app.weather.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class WeatherBinding extends ViewDataBinding {

    public WeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView content, TextView hint, TextView more, TextView refresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    
    @NonNull
    public static WeatherBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View
     * @param root The parent view that the inflated view will be attached to. This value can be
     * {@code null}.
     * @param attachToRoot true to attach the inflated view to the parent view; otherwise, false
     * @param component The bindingComponent containing the binding adapters used
     *                  by this data binding
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static WeatherBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup root, boolean attachToRoot,
                                       @Nullable Object component) {
        return ViewDataBinding.<WeatherBinding>inflateInternal(inflater, R.layout.z7z, root,
                attachToRoot, component);
    }

}
