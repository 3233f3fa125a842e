/*
 * Wraps its layout's root view with EmptyBinding's no-op behavior and nothing more.
 */
package app.ad.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout exb. */
public class ErrorState extends EmptyBinding {
    public ErrorState(DataBindingComponent component, View root) {
        super(component, root);
    }
}
