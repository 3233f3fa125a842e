/*
 * Inflates the settings layout and looks up the push switch and info list once, in the
 * constructor. The binding has no variables or observers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of layout fragment_settings (the info settings of app.ui.list.SettingsFragment: push switch and info rows), written by hand in the form the data-binding compiler gives. */
public class FragmentSettingsBinding extends RootBinding {
    public final SwitchCompat pushSwitch;
    public final RecyclerView recyclerView;

    protected FragmentSettingsBinding(View root) {
        // The null component means no binding adapters come from a DataBindingComponent.
        super(null, root);
        // findViewById gives null for an id the layout lacks, and the field then stays null.
        pushSwitch = root.findViewById(R.id.fragment_settings_pushswitch);
        recyclerView = root.findViewById(R.id.fragment_settings_recyclerview);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent but attaching later gives the root its layout params from the parent.
        // This also makes inflate return the layout root itself rather than the parent, which is
        // the view the binding must wrap.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // With a null parent, nothing is attached even when attachToParent is true.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentSettingsBinding(root);
    }
}
