/*
 * Makes the abstract RecyclerBinding instantiable. It only forwards the component and root, so the
 * frame and list lookups happen in the parent.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding WeatherDataBinderMapper makes for the layout of RecyclerBinding. */
public class RecyclerContentBinding extends RecyclerBinding {
    public RecyclerContentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
