/*
 * Wraps one list row. inflate builds it detached and adds it to the parent only on request. The
 * constructor finds the label and subtitle views, and setItem copies the item's texts into them.
 */
package app.feature.tools.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.ui.list.BaseListFragment;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of layout list_item (a row of the debug lists: label and subtitle), written by hand in the form the data-binding compiler gives. */
public class ListItemBinding extends RootBinding {
    public final TextView labelView;
    public final TextView subtitleView;
    private BaseListFragment.ListItem item;

    protected ListItemBinding(View root) {
        super(null, root);
        labelView = root.findViewById(R.id.list_item_labelview);
        subtitleView = root.findViewById(R.id.list_item_subtitleview);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ListItemBinding(root);
    }

    public BaseListFragment.ListItem getItem() {
        return item;
    }

    /** Shows the item's texts. */
    public void setItem(BaseListFragment.ListItem item) {
        this.item = item;
        // The texts are copied once, not observed, so a later change to the item shows only after
        // setItem is called again. A null item throws here.
        labelView.setText(item.getLabel());
        subtitleView.setText(item.getSubtitle());
    }
}
