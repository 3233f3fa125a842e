/*
 * Defines no views or variables of its own; the constructor forwards its component and root view
 * to RootBinding.
 */
package app.databinding.generated2.generated3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;

/** Binding of a data-binding layout that the binder mapper names; the code binds none of its views. */
public class AdFooterBinder extends RootBinding {

    public AdFooterBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
