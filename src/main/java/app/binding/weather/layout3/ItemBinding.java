/*
 * Abstract binding for layout R.layout.s2y that exposes its ImageView and TextView as final fields
 * and offers static factories. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal. The bind methods do the same through ViewDataBinding's bind.
 * Both paths return the concrete subclass picked by the registered mappers, such as
 * ItemBindingImpl.
 */
package app.binding.weather.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class ItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Stores views the subclass has already located; localFieldCount goes to ViewDataBinding to
     * size its observable-field tracking.
     */
    public ItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object component) {
        // The parent supplies layout parameters and, only when attachToRoot is true, receives the
        // inflated view.
        return ViewDataBinding.<ItemBinding> inflateInternal(inflater, R.layout.s2y, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  Object component) {
        // No parent is passed, so the inflated view stays detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<ItemBinding> inflateInternal(inflater, R.layout.s2y, null, false, component);
    }
    public static ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBinding bind(@NonNull View view, @Nullable  Object component) {
        // The cast relies on the mapper returning this layout's binding; the mapper rejects a root
        // whose tag does not match.
        return (ItemBinding)bind(component, view, R.layout.s2y);
    }
}
