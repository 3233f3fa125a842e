/*
 * Abstract base for a row binding that keeps references to a title and a subtitle TextView, with
 * static inflate helpers that build the concrete binding for the mpc layout through the data
 * binding runtime.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class HourlyItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public HourlyItemBinding(Object bindingComponent, View root, int localFieldCount,
                             AppCompatTextView badgeView, TextView titleText, TextView subtitleText,
                             TextView accentView, TextView hintView) {
        // Only titleText and subtitleText are kept; localFieldCount tells the base class how many
        // observable fields the subclass tracks, zero for DayItemBinding.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static HourlyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component on; the result is cast in inflateWithComponent,
        // which throws ClassCastException if the runtime returns another binding type for this
        // layout.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HourlyItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HourlyItemBinding) inflateInternal(inflater, R.layout.mpc, root, attachToRoot, component);
    }
}
