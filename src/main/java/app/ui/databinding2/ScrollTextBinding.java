/*
 * Makes the abstract FourTextBinding instantiable. It only forwards the component and root, so the
 * parent finds all four texts.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding WeatherDataBinderMapper makes for the layout of FourTextBinding. */
public class ScrollTextBinding extends FourTextBinding {
    public ScrollTextBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
