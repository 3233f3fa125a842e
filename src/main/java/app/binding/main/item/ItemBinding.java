/*
 * Abstract data-binding base for the gdr layout that exposes two of its TextViews as public
 * fields. ItemBindingImpl supplies the views, and the static inflate methods create instances
 * through the data-binding framework.
 */
package app.binding.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the four TextViews arrive in the order
   * that ItemBindingImpl pulls them from its bindings array.
   */
  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView spareText, TextView extraText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Uses DataBindingUtil's default component, so callers with no component of their own can
   * inflate.
   */
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.gdr; the mapper then matches that layout ID and builds the
    // binding.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.gdr, root, attachToRoot, component);
  }
}
