/*
 * Resolves both views once, at construction, from the inflated root and keeps them final.
 */
package sdk.ads.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of the ad page's layout (ad_native): the ad's container and the placeholder shown until it is up. */
public abstract class NativeAdBinding extends RootBinding {
    public final FrameLayout adContainer;
    public final View placeholder;

    protected NativeAdBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when the root lacks the id, so a different layout leaves these
        // fields null.
        adContainer = root.findViewById(R.id.ad_native_container);
        placeholder = root.findViewById(R.id.ad_native_placeholder);
    }
}
