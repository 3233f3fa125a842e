/*
 * Instantiable binding with nothing to bind: the constructor only passes the component and root to
 * RootBinding, which tags the root.
 */
package app.ui.binding.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;

/** Binding of the second variant of the header layout (d42) that the binder mapper names; it binds no view. */
public class ItemHeaderVariantBinding extends RootBinding {

    public ItemHeaderVariantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
