/*
 * Inflates the permission-row layout and finds its icon, title and description views once; setItem
 * copies an item's values into them.
 */
package app.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;
import app.privacy.agreement.PromptItem;

/** Binding of layout prompt_item (a permission row of the privacy dialogs), written by hand in the form the data-binding compiler gives. */
public class ItemBinding extends RootBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descView;
    private PromptItem item;

    protected ItemBinding(View root) {
        super(null, root);
        iconView = root.findViewById(R.id.prompt_item_icon_view);
        titleView = root.findViewById(R.id.prompt_item_title_view);
        descView = root.findViewById(R.id.prompt_item_desc_view);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the returned view is the row itself rather than the
        // parent, then added by hand; with a null parent it stays unattached.
        View root = inflater.inflate(R.layout.prompt_item, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ItemBinding(root);
    }

    public PromptItem getItem() {
        return item;
    }

    /**
     * The values are copied once: a later change to the item shows only after another setItem, and
     * a null item throws.
     */
    public void setItem(PromptItem item) {
        this.item = item;
        iconView.setImageResource(item.getIconRes());
        titleView.setText(item.getTitle());
        descView.setText(item.getDesc());
    }
}
