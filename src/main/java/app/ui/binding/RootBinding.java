/*
 * Gives ViewDataBinding the behaviour of a binding with nothing to observe or bind: it has no
 * local fields, is never pending, rejects every variable with false and has an empty
 * executeBindings. The constructor tags the root with the binding, so DataBindingUtil can find the
 * binding again from that view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a data-binding layout whose code binds no view and no variable: it holds the root only. The binder
 * mappers make the bindings of such layouts (LayoutBinding1..16, Type1..6Binding, ...) as subclasses of it.
 */
public abstract class RootBinding extends ViewDataBinding {

    protected RootBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
