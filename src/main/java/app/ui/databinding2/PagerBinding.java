/*
 * Finds the banner frame, the ViewPager2 and the toolbar by id once, in the constructor, and keeps
 * them in final fields; RootBinding supplies the empty binding behaviour. An id missing from the
 * inflated root leaves its field null, since findViewById returns null then.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.zenrevo.base.view.ComponentToolbar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of layout a6a (the poem pager with its toolbar and banner frame), written by hand in the form the data-binding compiler gives; PagerContentBinding is the class the mapper makes. */
public abstract class PagerBinding extends RootBinding {
    public final FrameLayout frameContainer;
    public final ViewPager2 pager;
    public final ComponentToolbar toolbar;

    protected PagerBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        frameContainer = root.findViewById(R.id.frame_container);
        pager = root.findViewById(R.id.pager);
        toolbar = root.findViewById(R.id.toolbar);
    }
}
