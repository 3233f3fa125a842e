/*
 * Declares the binding type for the R.layout.zvu layout, which exposes its image view and text
 * view. It also has factory methods that inflate that layout and cast the result.
 * WeatherDataBinderMapper supplies the concrete WeatherIconTextBindingImpl for this layout.
 */
package app.binding.weather.layout2;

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

public abstract class WeatherIconTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView;

  public WeatherIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static WeatherIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding that the registered mappers build for R.layout.zvu. The
    // cast holds because WeatherDataBinderMapper creates a WeatherIconTextBindingImpl for that id.
    return (WeatherIconTextBinding)inflateInternal(inflater, R.layout.zvu, root, attachToRoot, component);
  }
}
