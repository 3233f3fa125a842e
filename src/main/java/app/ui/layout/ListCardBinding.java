/*
 * Gives typed access to the three named views of layout R.layout.gc4: a title text, a RecyclerView
 * and a Lottie animation view. The subclass finds these views in the inflated tree and passes them
 * to the constructor as final fields. The three-argument inflate uses DataBindingUtil's default
 * component and then calls the four-argument form. That form inflates the layout and returns the
 * binding built for it.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pineapple.weather.R;

public abstract class ListCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * localFieldCount is the number of observed fields the base class tracks; ListCardBindingImpl
     * passes 0.
     */
    public ListCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText,
            RecyclerView listView, LottieAnimationView animationView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.listView = listView;
        this.animationView = animationView;
    }

    @NonNull
    public static ListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is fetched on each call and passed on to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null; it is then used for nothing but inflation, and attachToRoot decides
        // whether the inflated view is added to it.
        return ViewDataBinding.<ListCardBinding>inflateInternal(inflater, R.layout.gc4, root, attachToRoot,
                bindingComponent);
    }
}
