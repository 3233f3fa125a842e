/*
 * Declares the typed view holder for the list layout R.layout.is9, with its title TextView and
 * RecyclerView as final fields. The inflate methods inflate that layout through ViewDataBinding
 * and cast the result. WeatherBinderMapper builds ListLayoutBindingImpl for this layout when the
 * root tag matches.
 */
package app.binding.weather.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pineapple.weather.R;

public abstract class ListLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  /**
   * ListLayoutBindingImpl passes views it has already looked up, and 0 observed fields, so each
   * field is set once.
   */
  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.list = list;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast throws ClassCastException if the mapper chain returns a binding of another type for
    // R.layout.is9.
    return (ListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is9, root, attachToRoot, component);
  }
}
