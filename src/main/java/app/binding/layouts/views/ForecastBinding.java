/*
 * Adds nothing to WlvBinding, so code holding it uses WlvBinding's fields and behaviour unchanged.
 */
package app.binding.layouts.views;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.weather.databinding.layouts.WlvBinding;

/** Binding the binder mapper makes for layout wlv (typed WlvBinding by the page that shows it). */
public class ForecastBinding extends WlvBinding {

    public ForecastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
