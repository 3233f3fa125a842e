/*
 * Inflates the summary-row layout and finds its icon and label once; setItem copies a menu item's
 * icon resource and label into them.
 */
package app.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;
import app.privacy.agreement.MenuItem;

/** Binding of layout shortcut_item (a summary row of the privacy dialogs), written by hand in the form the data-binding compiler gives. */
public class ShortcutItemBinding extends RootBinding {
    public final ImageView iconView;
    public final TextView labelView;
    private MenuItem item;

    protected ShortcutItemBinding(View root) {
        super(null, root);
        iconView = root.findViewById(R.id.shortcut_item_icon_view);
        labelView = root.findViewById(R.id.shortcut_item_label_view);
    }

    public static ShortcutItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation makes the returned root the row itself; it is added to the parent
        // only when asked and when a parent exists.
        View root = inflater.inflate(R.layout.shortcut_item, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ShortcutItemBinding(root);
    }

    public MenuItem getItem() {
        return item;
    }

    /**
     * Takes a non-null item; the views change again only when this is called again.
     */
    public void setItem(MenuItem item) {
        this.item = item;
        iconView.setImageResource(item.getIconRes());
        labelView.setText(item.getLabel());
    }
}
