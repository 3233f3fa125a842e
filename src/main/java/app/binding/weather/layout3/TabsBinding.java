/*
 * Abstract binding for layout R.layout.pc_ that exposes its TabLayout, FrameLayout and ViewPager2
 * as final fields and offers static factories. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal. The bind methods do the same through ViewDataBinding's bind.
 * Both paths return the concrete subclass the mappers pick, such as TabsBindingImpl.
 */
package app.binding.weather.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pineapple.weather.R;

public abstract class TabsBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores views the subclass has already located, in the order tab, frame, pager;
     * localFieldCount sizes ViewDataBinding's field tracking.
     */
    public TabsBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, FrameLayout frameLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.frameLayout = frameLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object component) {
        // The parent supplies layout parameters and, only when attachToRoot is true, receives the
        // inflated view.
        return ViewDataBinding.<TabsBinding> inflateInternal(inflater, R.layout.pc_, root, attachToRoot, component);
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  Object component) {
        // No parent is passed, so the inflated view stays detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<TabsBinding> inflateInternal(inflater, R.layout.pc_, null, false, component);
    }
    public static TabsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabsBinding bind(@NonNull View view, @Nullable  Object component) {
        // The cast relies on the mapper returning this layout's binding; a root with a mismatched
        // tag is rejected there.
        return (TabsBinding)bind(component, view, R.layout.pc_);
    }
}
