/*
 * Wraps the inflated sheet layout and exposes its toolbar and container views for the dialog to
 * fill.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of layout content_sheet (the top content sheet of ContentSheetDialog), written by hand in the form the data-binding compiler gives. */
public class SheetBinding extends RootBinding {
    public final Toolbar toolbar;
    public final FrameLayout container;

    protected SheetBinding(View root) {
        // No DataBindingComponent is used; views are found by id and stay null if the layout lacks
        // them.
        super(null, root);
        toolbar = root.findViewById(R.id.content_sheet_toolbar);
        container = root.findViewById(R.id.content_sheet_container);
    }

    public static SheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching still applies the parent's layout params; the root is then
        // added only when asked and when a parent exists.
        View root = inflater.inflate(R.layout.content_sheet, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new SheetBinding(root);
    }
}
