/*
 * Adds nothing to EmptyBinding; it binds no variables and only wraps its root view.
 */
package app.ad.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout v44. */
public class EventRecorder extends EmptyBinding {
    public EventRecorder(DataBindingComponent component, View root) {
        super(component, root);
    }
}
