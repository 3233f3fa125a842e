/*
 * Inflates the label catalogue layout and looks up its title and list once, in the constructor.
 * setTitle writes straight to the title view. The binding holds no variables or observers, so
 * nothing re-runs on a data change.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of layout browser_fragment (the label catalogue of ListFragment: title and list), written by hand in the form the data-binding compiler gives. */
public class BrowserFragmentBinding extends RootBinding {
    public final TextView titleView;
    public final RecyclerView recyclerView;

    protected BrowserFragmentBinding(View root) {
        // The null component means no binding adapters come from a DataBindingComponent.
        super(null, root);
        // Either field stays null if the layout lacks that id.
        titleView = root.findViewById(R.id.browser_fragment_titleview);
        recyclerView = root.findViewById(R.id.browser_fragment_recyclerview);
    }

    public static BrowserFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. With attach false, inflate returns the
        // layout root itself, which the binding must wrap. Attaching happens below, by hand.
        View root = inflater.inflate(R.layout.browser_fragment, parent, false);
        // With a null parent, the root stays detached even when attachToParent is true.
        if (attachToParent && parent != null) parent.addView(root);
        return new BrowserFragmentBinding(root);
    }

    /**
     * Sets the text at once on the calling thread; no binding pass is involved.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
