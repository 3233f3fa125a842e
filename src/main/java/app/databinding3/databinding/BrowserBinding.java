/*
 * Wraps the browser page layout in a ViewDataBinding that exposes only its toolbar. inflate builds
 * the view tree, and the constructor finds the toolbar by id. Every binding hook is a stub, so
 * setting variables or invalidating never changes a view.
 */
package app.databinding3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

import androidx.appcompat.widget.Toolbar;

/** Binding of layout browser_page, written by hand in the form the data-binding compiler gives (no variables bound in XML). */
public class BrowserBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    protected BrowserBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        toolbar = root.findViewById(R.id.browser_toolbar);
    }

    public static BrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the result is always the layout root. It is then
        // added to the parent by hand, and only when attaching was asked for and a parent exists.
        View root = inflater.inflate(R.layout.browser_page, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new BrowserBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
