/*
 * Adds nothing to EmptyBinding, so it binds no variables and only wraps its layout's root view.
 */
package app.ad.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout jfd. */
public class AdSourceBinding extends EmptyBinding {
    public AdSourceBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
