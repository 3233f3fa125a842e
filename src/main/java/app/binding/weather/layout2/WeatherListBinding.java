/*
 * Declares the binding type for the R.layout.onq layout, which exposes its toolbar and recycler
 * view. It also has factory methods that inflate that layout and cast the result.
 * WeatherDataBinderMapper supplies the concrete WeatherListBindingImpl for this layout.
 */
package app.binding.weather.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.base.view.ComponentToolbar;
import com.pineapple.weather.R;

public abstract class WeatherListBinding extends ViewDataBinding {
  @NonNull
  public final ComponentToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public WeatherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComponentToolbar toolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WeatherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding that the registered mappers build for R.layout.onq. The
    // cast holds because WeatherDataBinderMapper creates a WeatherListBindingImpl for that id.
    return (WeatherListBinding)inflateInternal(inflater, R.layout.onq, root, attachToRoot, component);
  }
}
