/*
 * Declares the typed view holder for the R.layout.eac item layout, exposing its image view and two
 * text views as final fields. Static factories either inflate that layout or wrap a view already
 * inflated from it. The shorter overloads pass DataBindingUtil's default component to the longer
 * ones, which hand the layout id to ViewDataBinding.inflateInternal or bind so the library builds
 * the concrete binding.
 */
package app.databinding.layouts.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class IconTextItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Subclasses must pass the views in this parameter order; temperatureText and descriptionText
   * share a type, so swapping them still compiles but wires the wrong views.
   */
  public IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView temperatureText, AppCompatImageView iconImage, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.temperatureText = temperatureText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself, and the XML root's layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IconTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IconTextItemBinding>inflateInternal(inflater, R.layout.eac, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IconTextItemBinding>inflateInternal(inflater, R.layout.eac, null, false, component);
  }

  @Deprecated
  public static IconTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IconTextItemBinding)bind(component, view, R.layout.eac);
  }
}
