/*
 * Wraps its root view with the inherited no-op binding behavior and nothing more.
 */
package app.ad.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout wzi. */
public class WziBinding extends EmptyBinding {
    public WziBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
