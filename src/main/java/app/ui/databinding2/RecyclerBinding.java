/*
 * Finds the banner frame and the RecyclerView once, in the constructor, and keeps them in final
 * fields; the list is looked up under id poetry_list. A missing id leaves its field null, as
 * findViewById returns null then.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of layout ve1 (the poetry list with its banner frame), written by hand in the form the data-binding compiler gives; RecyclerContentBinding is the class the mapper makes. */
public abstract class RecyclerBinding extends RootBinding {
    public final FrameLayout frameContainer;
    public final RecyclerView recyclerView;

    protected RecyclerBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        frameContainer = root.findViewById(R.id.frame_container);
        recyclerView = root.findViewById(R.id.poetry_list);
    }
}
