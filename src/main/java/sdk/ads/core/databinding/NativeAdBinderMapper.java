/*
 * Answers only the ad_native layout id; any other id gets null, meaning this mapper has no binding
 * for it.
 */
package sdk.ads.core.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

import app.core.base.databinding.ActivityFatherBinding;

/** Binder mapper of the ad page's layout (ad_native): DataBindingUtil makes its [NativeAdBinding] through it. */
public class NativeAdBinderMapper extends ActivityFatherBinding.Mapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // NativeAdBinding is abstract, so an empty anonymous subclass wraps the view.
        return layoutId == R.layout.ad_native ? new NativeAdBinding(bindingComponent, view) { } : null;
    }
}
