/*
 * Binds the web_fragment layout by hand. inflate builds the view tree and the constructor finds
 * the WebView and the action button by id. The binding callbacks do nothing because the layout
 * binds no variables, and the view model is only stored.
 */
package app.business.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

import android.webkit.WebView;

import app.cache.BrowserViewModel;

/** Binding of layout web_fragment, written by hand in the form the data-binding compiler gives (no variables bound in XML). */
public class WebFragmentBinding extends ViewDataBinding {
    public final WebView webView;
    public final View actionButton;
    private BrowserViewModel viewModel;

    protected WebFragmentBinding(View root) {
        // Zero local observable fields are declared, which is why onFieldChange has nothing to
        // handle.
        super((DataBindingComponent) null, root, 0);
        // findViewById gives null when the inflated layout lacks the id, so these fields would be
        // null then.
        webView = root.findViewById(R.id.web_fragment_web_view);
        actionButton = root.findViewById(R.id.web_fragment_action);
    }

    public static WebFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached and added by hand, so attachToParent takes effect
        // only when a parent is given.
        View root = inflater.inflate(R.layout.web_fragment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WebFragmentBinding(root);
    }

    public void setViewModel(BrowserViewModel viewModel) {
        this.viewModel = viewModel;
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
        // This only schedules a rebind; with executeBindings empty, that pass changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
