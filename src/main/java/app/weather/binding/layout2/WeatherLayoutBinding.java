/*
 * Abstract data binding for layout z_z, which exposes its frame container, image, linear container
 * and title views as final fields. Each static inflate and bind method goes through
 * ViewDataBinding with that layout id. The overloads without a component pass DataBindingUtil's
 * default component. A concrete subclass supplies the views through the constructor.
 */
package app.weather.binding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class WeatherLayoutBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes to the superclass unchanged. The four view references are set once and
   * can't be reassigned.
   */
  public WeatherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView image, LinearLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.image = image;
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherLayoutBinding>inflateInternal(inflater, R.layout.z_z, root, attachToRoot, component);
  }

  public static WeatherLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass picks the concrete binding class, and this method casts that result. In this
    // program the mapper resolves R.layout.z_z to WeatherLayoutBindingImpl.
    return (WeatherLayoutBinding) ViewDataBinding.bind(component, view, R.layout.z_z);
  }

  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new root view stays detached.
    return ViewDataBinding.<WeatherLayoutBinding>inflateInternal(inflater, R.layout.z_z, null, false, component);
  }
}
