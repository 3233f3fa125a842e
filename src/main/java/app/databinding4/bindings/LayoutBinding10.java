/*
 * Adds nothing to RootBinding: the one constructor passes the binding component and the inflated
 * root straight up, so all behaviour comes from the superclass.
 */
package app.databinding4.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;

/** Binding of a data-binding layout that the binder mapper names; the code binds none of its views. */
public class LayoutBinding10 extends RootBinding {

    public LayoutBinding10(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
