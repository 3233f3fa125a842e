/*
 * Looks up five views under the root once, in the constructor, and keeps them in final fields; an
 * id missing from the layout leaves its field null. The nested Mapper answers only for one layout
 * id, with an anonymous subclass since PromoBinding is abstract, and returns null for every other
 * layout.
 */
package app.promo.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

import app.core.base.databinding.ActivityFatherBinding;
import app.ui.binding.RootBinding;

/** Binding of the now-card layout (dyu): the card's click area, the weather icon and its three texts. */
public abstract class PromoBinding extends RootBinding {
    public final View actionView;
    public final ImageView icon;
    public final TextView valueText;
    public final TextView titleText;
    public final TextView labelText;

    protected PromoBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        actionView = root.findViewById(R.id.dyu_action);
        icon = root.findViewById(R.id.dyu_icon);
        valueText = root.findViewById(R.id.dyu_value);
        titleText = root.findViewById(R.id.dyu_title);
        labelText = root.findViewById(R.id.dyu_label);
    }

    /** The binder mapper of this binding's module (as ActivityFatherBinding's): it makes the binding for layout dyu. */
    public static class Mapper extends ActivityFatherBinding.Mapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // Null tells the caller this mapper does not handle that layout id.
            return layoutId == R.layout.dyu ? new PromoBinding(component, view) {} : null;
        }
    }
}
