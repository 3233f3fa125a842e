package app.ad.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout wzi. */
public class AdManager2 extends EmptyBinding {
    public AdManager2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
