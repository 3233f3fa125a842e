/*
 * The base for data bindings with no variables and no observed fields. It declares zero observed
 * fields to ViewDataBinding and answers every binding hook without doing work.
 */
package app.ad.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of an ad layout that binds no variables and names no views (the layouts of AdBinderMapper). */
public abstract class EmptyBinding extends ViewDataBinding {
    protected EmptyBinding(DataBindingComponent component, View root) {
        // The 0 is the number of observed local fields, which is why onFieldChange can always
        // return false.
        super(component, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so callers learn that no variable belongs to this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; since executeBindings is empty, the rebind changes no views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
