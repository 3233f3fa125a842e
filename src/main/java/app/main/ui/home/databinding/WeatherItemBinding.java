/*
 * Abstract binding for the R.layout.l2d item. It holds the air icon, the weather and AQI text
 * views and a divider as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and the overloads without a parent inflate the
 * view unattached. bind wraps a view that is already inflated, and WeatherItemBindingImpl supplies
 * the field values from the view tree.
 */
package app.main.ui.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

/**
 * View holder for the weather item layout; gives access to its views
 * that have ids.
 */
public abstract class WeatherItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView aqiText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconAir;

  @NonNull
  public final TextView weatherText;

  /**
   * The parameter order is fixed: WeatherItemBindingImpl passes slots 3, 4, 1 and 2 of its binding
   * array, in that order.
   */
  public WeatherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aqiText, View divider, ImageView iconAir, TextView weatherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aqiText = aqiText;
    this.divider = divider;
    this.iconAir = iconAir;
    this.weatherText = weatherText;
  }

  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The non-deprecated overloads delegate here after supplying
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<WeatherItemBinding>inflateInternal(inflater, R.layout.l2d, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WeatherItemBinding>inflateInternal(inflater, R.layout.l2d, null, false, component);
  }

  public static WeatherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the mapper answers R.layout.l2d with a WeatherItemBinding, which
    // AppBinderMapper does only when the root tag matches.
    return (WeatherItemBinding)bind(component, view, R.layout.l2d);
  }
}
