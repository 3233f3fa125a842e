/*
 * Wraps the ad sheet layout. inflate builds it detached and adds it to the parent only on request,
 * and the constructor looks up the icon, cancel button and container by id. The fields are final
 * and set once, so a view missing from the layout stays null for the binding's life.
 */
package app.databinding4.sheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of layout ad_sheet (the ad sheet of SheetDialogFragment), written by hand in the form the data-binding compiler gives. */
public class SheetBinding extends RootBinding {
    public final ImageView iconView;
    public final Button cancelButton;
    public final FrameLayout container;

    protected SheetBinding(View root) {
        super(null, root);
        iconView = root.findViewById(R.id.ad_sheet_iconview);
        cancelButton = root.findViewById(R.id.ad_sheet_cancelbutton);
        container = root.findViewById(R.id.ad_sheet_container);
    }

    public static SheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_sheet, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new SheetBinding(root);
    }
}
