/*
 * Inflates the row layout and looks up its four views by id once, in the constructor, keeping them
 * in final fields. setItem stores the item and copies its title and subtitle into the two text
 * views; the other views are left as inflated.
 */
package app.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.settings.fragments.SettingsFragment2;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of layout settings_item (a row of SettingsFragment2: title, subtitle and the switch picture), written by hand in the form the data-binding compiler gives. */
public class ListItemBinding extends RootBinding {
    public final View rowView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View switchView;
    private SettingsFragment2.ListItem item;

    protected ListItemBinding(View root) {
        super(null, root);
        rowView = root.findViewById(R.id.settings_item_rowview);
        titleView = root.findViewById(R.id.settings_item_titleview);
        subtitleView = root.findViewById(R.id.settings_item_subtitleview);
        switchView = root.findViewById(R.id.settings_item_switchview);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still gives the root the parent's layout
        // params. Attaching is then done by hand, and only when a parent exists.
        View root = inflater.inflate(R.layout.settings_item, parent, false);
        // A null parent with attachToParent true just returns an unattached row.
        if (attachToParent && parent != null) parent.addView(root);
        return new ListItemBinding(root);
    }

    public SettingsFragment2.ListItem getItem() {
        return item;
    }

    /** Shows the item's texts. */
    public void setItem(SettingsFragment2.ListItem item) {
        // The item is stored before its texts are read, so a null item is kept and then throws
        // NullPointerException at getTitle.
        this.item = item;
        titleView.setText(item.getTitle());
        subtitleView.setText(item.getSubtitle());
    }
}
