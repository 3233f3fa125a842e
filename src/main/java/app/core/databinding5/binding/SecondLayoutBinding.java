/*
 * Adds nothing to RootBinding: the constructor forwards the component and root view unchanged.
 */
package app.core.databinding5.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;

/** Binding of a data-binding layout that the binder mapper names; the code binds none of its views. */
public class SecondLayoutBinding extends RootBinding {

    public SecondLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
