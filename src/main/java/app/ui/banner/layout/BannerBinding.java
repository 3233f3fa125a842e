/*
 * Base binding for the banner screen layout, exposing its four FrameLayout containers as fields
 * and inflating that layout through data binding.
 */
package app.ui.banner.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class BannerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout splashContainer;

    @NonNull
    public final FrameLayout tipContainer;

    /**
     * Stores the four containers found in the layout; subclasses pass them in after mapping the
     * view tree.
     */
    public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bannerContainer, FrameLayout adContainer, FrameLayout splashContainer, FrameLayout tipContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.adContainer = adContainer;
        this.splashContainer = splashContainer;
        this.tipContainer = tipContainer;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                        @Nullable Object component) {
        // Inflates layout ra0; the cast relies on the module's mapper returning a BannerBinding
        // subclass for that layout id.
        return (BannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ra0, root, attachToRoot, component);
    }
}
