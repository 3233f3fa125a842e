package app.promo.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pineapple.weather.R;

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
        actionView = root.findViewById(R.id.p10_dyu_action);
        icon = root.findViewById(R.id.p10_dyu_icon);
        valueText = root.findViewById(R.id.p10_dyu_value);
        titleText = root.findViewById(R.id.p10_dyu_title);
        labelText = root.findViewById(R.id.p10_dyu_label);
    }
}
