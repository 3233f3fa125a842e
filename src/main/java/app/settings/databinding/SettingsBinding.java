/*
 * Inflates the settings page layout, then finds its list and its two header text views by id in
 * the constructor. setItem keeps the given item and shows its title and subtitle in those header
 * views. The RecyclerView is only exposed; nothing here sets its adapter or layout manager.
 */
package app.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.fragments.SettingsFragment2;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of layout settings (the settings page of SettingsFragment2: its rows and the mode row), written by hand in the form the data-binding compiler gives. */
public class SettingsBinding extends RootBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    private SettingsFragment2.ListItem item;

    protected SettingsBinding(View root) {
        super(null, root);
        // findViewById returns null for an id that is absent from the inflated layout, so these
        // fields hold null in that case.
        recyclerView = root.findViewById(R.id.settings_recyclerview);
        titleView = root.findViewById(R.id.settings_titleview);
        subtitleView = root.findViewById(R.id.settings_subtitleview);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with its parent for layout params but not attached, so the attach
        // decision below stays with the caller.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new SettingsBinding(root);
    }

    public SettingsFragment2.ListItem getItem() {
        return item;
    }

    /** Shows the item's texts. */
    public void setItem(SettingsFragment2.ListItem item) {
        // As in the row binding, the item is stored first; a null item then throws at getTitle.
        this.item = item;
        titleView.setText(item.getTitle());
        subtitleView.setText(item.getSubtitle());
    }
}
