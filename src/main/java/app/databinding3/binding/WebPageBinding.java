/*
 * Inflates the web page layout and keeps its toolbar and content container as fields. It overrides
 * the ViewDataBinding hooks so the binding takes no variables, observes nothing and never has work
 * pending. The views are found with findViewById rather than mapBindings, so no tags are set on
 * them.
 */
package app.databinding3.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

/** Binding of layout web_page, written by hand in the form the data-binding compiler gives (no variables bound in XML). */
public class WebPageBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final FrameLayout container;

    protected WebPageBinding(View root) {
        // The 0 says no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super((DataBindingComponent) null, root, 0);
        toolbar = root.findViewById(R.id.web_page_toolbar);
        container = root.findViewById(R.id.web_page_container);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params. Inflating without attaching returns the layout
        // root, which is the view the binding wraps.
        View root = inflater.inflate(R.layout.web_page, parent, false);
        // With a null parent, nothing is attached whatever attachToParent says.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WebPageBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returning false tells the caller that no variable id is used here, so a setVariable call has
     * no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Only schedules a pass. With executeBindings empty, that pass changes nothing on the views.
     */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds nothing to run.
        return false;
    }
}
