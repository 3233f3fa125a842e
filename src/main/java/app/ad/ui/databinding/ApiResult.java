/*
 * Inherits EmptyBinding's no-op behavior unchanged and only wraps its root view.
 */
package app.ad.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout esw. */
public class ApiResult extends EmptyBinding {
    public ApiResult(DataBindingComponent component, View root) {
        super(component, root);
    }
}
