/*
 * Gives typed access to the two text views of layout R.layout.mwx, held as final fields.
 * TextPairBindingImpl finds them in the inflated tree and passes them to the constructor. The
 * three-argument inflate supplies DataBindingUtil's default component to the four-argument form,
 * which inflates the layout and returns its binding.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * TextPairBindingImpl passes 0 for localFieldCount, since it observes no fields.
     */
    public TextPairBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryText,
            TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is fetched on each call and passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return ViewDataBinding.<TextPairBinding>inflateInternal(inflater, R.layout.mwx, root, attachToRoot,
                bindingComponent);
    }
}
